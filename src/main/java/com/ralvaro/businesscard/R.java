package com.ralvaro.businesscard;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int addcard=0x7f020000;
        public static final int addcategory=0x7f020001;
        public static final int addclient=0x7f020002;
        public static final int appicon=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int blankbtn=0x7f020005;
        public static final int cancel=0x7f020006;
        public static final int category=0x7f020007;
        public static final int feedback=0x7f020008;
        public static final int header=0x7f020009;
        public static final int header_blank=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int list=0x7f02000c;
        public static final int list_gray=0x7f02000d;
        public static final int profile=0x7f02000e;
        public static final int save=0x7f02000f;
        public static final int search=0x7f020010;
        public static final int selectphoto=0x7f020011;
        public static final int setting=0x7f020012;
        public static final int splash=0x7f020013;
        public static final int takephoto=0x7f020014;
        public static final int textbox_arrow=0x7f020015;
        public static final int textbox_curved=0x7f020016;
        public static final int textbox_white=0x7f020017;
    }
    public static final class id {
        public static final int action_settings=0x7f08002c;
        public static final int btn_addcategory=0x7f080029;
        public static final int btn_adddispaycategory=0x7f080015;
        public static final int btn_businesscard=0x7f080002;
        public static final int btn_cancel=0x7f080010;
        public static final int btn_category=0x7f080003;
        public static final int btn_categorysave=0x7f08000f;
        public static final int btn_feedback=0x7f080005;
        public static final int btn_myprofile=0x7f080028;
        public static final int btn_profilesave=0x7f080023;
        public static final int btn_save=0x7f08000d;
        public static final int btn_search=0x7f080001;
        public static final int btn_selectphoto=0x7f08000a;
        public static final int btn_setting=0x7f080004;
        public static final int btn_share=0x7f08002b;
        public static final int btn_takephoto=0x7f080009;
        public static final int customdialog=0x7f080011;
        public static final int dialoglist=0x7f080012;
        public static final int et_addcategory=0x7f08000e;
        public static final int et_profilecity=0x7f08001e;
        public static final int et_profilecountry=0x7f080020;
        public static final int et_profilefirstname=0x7f08001a;
        public static final int et_profilelastname=0x7f08001b;
        public static final int et_profilemobileno=0x7f080022;
        public static final int et_profilestate=0x7f08001f;
        public static final int et_profilestreet1=0x7f08001c;
        public static final int et_profilestreet2=0x7f08001d;
        public static final int et_profilezip=0x7f080021;
        public static final int et_tag=0x7f08000c;
        public static final int image=0x7f080008;
        public static final int imgIcon=0x7f080017;
        public static final int inputSearch=0x7f080024;
        public static final int largeimage=0x7f08002a;
        public static final int list_category=0x7f080026;
        public static final int list_displaycard=0x7f080014;
        public static final int list_view=0x7f080025;
        public static final int ll=0x7f080027;
        public static final int lv_displaycategory=0x7f080016;
        public static final int scrollView1=0x7f080006;
        public static final int tag=0x7f080019;
        public static final int textView1=0x7f080000;
        public static final int tv_category=0x7f08000b;
        public static final int tv_header=0x7f080013;
        public static final int tv_headerclient=0x7f080007;
        public static final int txttab=0x7f080018;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int addcard=0x7f030001;
        public static final int addcategory=0x7f030002;
        public static final int addcategoryfrpmsettings=0x7f030003;
        public static final int dialoglayout=0x7f030004;
        public static final int displaycard=0x7f030005;
        public static final int displaycategory=0x7f030006;
        public static final int list=0x7f030007;
        public static final int list_item=0x7f030008;
        public static final int myprofille=0x7f030009;
        public static final int search=0x7f03000a;
        public static final int selectcategory=0x7f03000b;
        public static final int setting=0x7f03000c;
        public static final int splash=0x7f03000d;
        public static final int viewcard=0x7f03000e;
    }
    public static final class menu {
        public static final int main=0x7f070000;
        public static final int splash=0x7f070001;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
