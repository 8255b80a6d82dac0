package net.welvavan.scarymaze;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
        public static final int zoom_in=0x7f040002;
        public static final int zoom_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int aqua=0x7f060009;
        public static final int black=0x7f06000f;
        public static final int blue=0x7f06000d;
        public static final int fuchsia=0x7f060002;
        public static final int gray=0x7f060005;
        public static final int green=0x7f06000c;
        public static final int lime=0x7f06000a;
        public static final int maroon=0x7f060008;
        public static final int navy=0x7f06000e;
        public static final int olive=0x7f060006;
        public static final int purple=0x7f060007;
        public static final int red=0x7f060003;
        public static final int silver=0x7f060004;
        public static final int teal=0x7f06000b;
        public static final int white=0x7f060000;
        public static final int yellow=0x7f060001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int chuasai=0x7f020001;
        public static final int help=0x7f020002;
        public static final int help1=0x7f020003;
        public static final int help2=0x7f020004;
        public static final int help3=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int settingbtn=0x7f020007;
        public static final int settingbtnhd=0x7f020008;
        public static final int stage1=0x7f020009;
        public static final int stage2=0x7f02000a;
        public static final int stage3=0x7f02000b;
        public static final int startbtnimg=0x7f02000c;
        public static final int startlv=0x7f02000d;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f0b0004;
        public static final int TextView01=0x7f0b000d;
        public static final int action_settings=0x7f0b0010;
        public static final int btnOK=0x7f0b0006;
        public static final int container=0x7f0b0001;
        public static final int imageButton2=0x7f0b0007;
        public static final int imageView1=0x7f0b0008;
        public static final int maze=0x7f0b0002;
        public static final int pager=0x7f0b0000;
        public static final int radioGroup2=0x7f0b000a;
        public static final int rbDrag=0x7f0b000b;
        public static final int rbTilt=0x7f0b000c;
        public static final int startBtn=0x7f0b0009;
        public static final int textDialog=0x7f0b0005;
        public static final int textView1=0x7f0b000e;
        public static final int textView2=0x7f0b000f;
        public static final int timeelapsed=0x7f0b0003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_stage_all=0x7f030001;
        public static final int activity_stage_hard=0x7f030002;
        public static final int activity_stage_samsung=0x7f030003;
        public static final int dialog=0x7f030004;
        public static final int fragment_home=0x7f030005;
        public static final int help1=0x7f030006;
        public static final int help2=0x7f030007;
        public static final int help3=0x7f030008;
    }
    public static final class menu {
        public static final int stage=0x7f0a0000;
        public static final int start=0x7f0a0001;
    }
    public static final class raw {
        public static final int bgm=0x7f050000;
        public static final int finalscream=0x7f050001;
        public static final int startbgm=0x7f050002;
    }
    public static final class string {
        public static final int WarningMessage=0x7f080006;
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int help11=0x7f080009;
        public static final int help12=0x7f08000a;
        public static final int help21=0x7f08000b;
        public static final int help22=0x7f08000c;
        public static final int help31=0x7f08000d;
        public static final int help32=0x7f08000e;
        public static final int help_imgbtn_desc=0x7f080004;
        public static final int ok_btn=0x7f080007;
        public static final int start_imgbtn_desc=0x7f080003;
        public static final int start_label_desc=0x7f080002;
        public static final int timer_text=0x7f080008;
        public static final int title_activity_stage=0x7f080005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
}
