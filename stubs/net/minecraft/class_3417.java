// Stand-in for Minecraft's SoundEvents (class_3417): the sounds that the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15008 = of("entity.villager.no");
    public static final class_3414 field_15195 = of("ui.toast.challenge_complete");
    public static final class_3414 field_14709 = of("entity.player.levelup");
    public static final class_6880.class_6883<class_3414> field_15204 = new class_6880.class_6883<>(of("block.note_block.hat"));
    public static final class_6880.class_6883<class_3414> field_14793 = new class_6880.class_6883<>(of("block.note_block.bell"));

    private static class_3414 of(String path) {
        return new class_3414(class_2960.method_60655("minecraft", path));
    }
}
