package com.ixroro.facedetect;

public final class R {

    private R() {
    }

    public static final class attr {
        /**
         * <p/>
         * May be a integer value, such as "<code>100</code>".
         */
        public static final int camera_id = 0x7f04008c;
        /**
         * <p/>
         * May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         */
        public static final int show_fps = 0x7f040400;

        private attr() {
        }
    }

    public static final class id {
        public static final int any = 0x7f0a007d;
        public static final int back = 0x7f0a008b;
        public static final int front = 0x7f0a01a0;

        private id() {
        }
    }

    public static final class raw {
        public static final int haarcascade_eye_tree_eyeglasses = 0x7f120004;
        public static final int haarcascade_frontalface_alt2 = 0x7f120005;

        private raw() {
        }
    }

    public static final class styleable {
        public static final int CameraBridgeViewBase_camera_id = 0;
        public static final int CameraBridgeViewBase_show_fps = 1;
        public static final int[] CameraBridgeViewBase = {
                0x7f04008c, 0x7f040400
        };

        private styleable() {
        }
    }
}
