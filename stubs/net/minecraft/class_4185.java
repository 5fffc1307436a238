// Stand-in for Minecraft's ButtonWidget (class_4185): a labelled button that runs its action when pressed while active.
package net.minecraft;

public class class_4185 {
    private class_2561 message;
    private final class_4241 onPress;
    final int x, y;
    public boolean field_22763 = true; // active

    private class_4185(class_2561 message, class_4241 onPress, int x, int y) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
    }

    // builder
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    // setMessage
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    // A click on the button, as the game hands it on
    public void press() {
        if (field_22763) onPress.onPress(this);
    }

    // PressAction
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    // Builder
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        // dimensions
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            return this;
        }

        // build
        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y);
        }
    }
}
