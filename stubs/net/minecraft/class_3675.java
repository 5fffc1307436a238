// Stand-in for Minecraft's InputUtil (class_3675): only the key type that the mod binds with.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668 // KEYSYM
    }
}
