// Stand-in for Minecraft's SoundManager (class_1144): prints each sound instead of playing it.
package net.minecraft;

public class class_1144 {
    // play
    public void method_4873(class_1109 sound) {
        System.out.println("sound " + sound.sound().id() + " pitch " + sound.pitch() + " volume " + sound.volume());
    }
}
