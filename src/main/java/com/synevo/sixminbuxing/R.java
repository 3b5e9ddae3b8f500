package com.synevo.sixminbuxing;

/** 主要管理项目中的资源文件 */
public final class R {

	public static final class anim {


        public static final int slide_in_from_bottom=0x7f040000;

        public static final int slide_in_from_top=0x7f040001;

        public static final int slide_in_left=0x7f040002;

        public static final int slide_in_right=0x7f040003;

        public static final int slide_out_left=0x7f040004;

        public static final int slide_out_right=0x7f040005;

        public static final int slide_out_to_bottom=0x7f040006;

        public static final int slide_out_to_top=0x7f040007;
	}

	public static final class attr {



		public static final int shape=0x7f010000;

		public static final int ptrMode=0x7f010006;

		public static final int ptrShowIndicator=0x7f010007;

		public static final int ptrDrawable=0x7f010008;

		public static final int ptrRefreshableViewBackground=0x7f010002;

		public static final int ptrAdapterViewBackground=0x7f010012;

		public static final int ptrAnimationStyle=0x7f01000e;

		public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000f;

		public static final int ptrHeaderSubTextColor=0x7f010005;

		public static final int ptrListViewExtrasEnabled=0x7f010010;

		public static final int ptrSubHeaderTextAppearance=0x7f01000d;

		public static final int ptrRotateDrawableWhilePulling=0x7f010011;

		public static final int ptrDrawableEnd=0x7f01000a;

		public static final int ptrOverScroll=0x7f01000b;

		public static final int ptrDrawableBottom=0x7f010014;

		public static final int ptrDrawableStart=0x7f010009;

		public static final int ptrHeaderTextAppearance=0x7f01000c;

		public static final int ptrHeaderTextColor=0x7f010004;

		public static final int ptrHeaderBackground=0x7f010003;

		public static final int svg_raw_resource=0x7f010001;

		public static final int ptrDrawableTop=0x7f010013;
	}

	public static final class color {


        public static final int greenner=0x7f060005;

        public static final int grade_selected_bg=0x7f060004;

        public static final int gray=0x7f060002;

        public static final int red=0x7f060003;

        public static final int header_com_bg=0x7f060000;

        public static final int white=0x7f060001;

        public static final int resultback=0x7f060006;
	}

	public static final class dimen {


        public static final int text_middle_size=0x7f070003;

        public static final int header_footer_top_bottom_padding=0x7f07000a;

        public static final int indicator_right_padding=0x7f070006;

        public static final int text_size=0x7f070002;

        public static final int activity_vertical_margin=0x7f070001;

        public static final int indicator_corner_radius=0x7f070007;

        public static final int text_super_big_size=0x7f070005;

        public static final int activity_horizontal_margin=0x7f070000;

        public static final int indicator_internal_padding=0x7f070008;

        public static final int text_big_size=0x7f070004;

        public static final int header_footer_left_right_padding=0x7f070009;
	}

	public static final class drawable {


        public static final int login_button_bg=0x7f020031;

        public static final int add_button_normal=0x7f020002;

        public static final int hxxt_image_not_selected=0x7f020026;

        public static final int button_bg=0x7f020012;

        public static final int radiobutton_right_normal=0x7f020041;

        public static final int threeback=0x7f020058;

        public static final int add_button_disable=0x7f020001;

        public static final int ic_launcher=0x7f020028;

        public static final int reduce_button_disable=0x7f020044;

        public static final int reduce_button_bg=0x7f020043;

        public static final int result_bgfour=0x7f020048;

        public static final int add_value_dailog_ok_normal=0x7f020004;

        public static final int hxxt_image_selected=0x7f020027;

        public static final int reduce_button_normal=0x7f020045;

        public static final int radiobutton_right_selected=0x7f020042;

        public static final int add_button_pressed=0x7f020003;

        public static final int add_button_bg=0x7f020000;

        public static final int radio_btn_right_bg=0x7f02003e;

        public static final int date_icon=0x7f02001c;

        public static final int radiobutton_left_selected=0x7f020040;

        public static final int radiobutton_left_normal=0x7f02003f;

        public static final int xzpl_image_not_selected=0x7f02005f;

        public static final int search_edittext_bg=0x7f02004f;

        public static final int search_btn_bg=0x7f02004e;

        public static final int upload_button_normal=0x7f02005b;

        public static final int username_icon=0x7f02005d;

        public static final int cancel_button_bg=0x7f020015;

        public static final int wnpf_edittext_bg=0x7f02005e;

        public static final int phone=0x7f02003c;

        public static final int setting_normal=0x7f020055;

        public static final int dialog_selected=0x7f02001f;

        public static final int result_dialog_bg=0x7f02004d;

        public static final int edittext_bg=0x7f020020;

        public static final int twoback=0x7f020059;

        public static final int login_icon=0x7f020032;

        public static final int per_min_date_bg=0x7f02003a;

        public static final int setting_pressed=0x7f020056;

        public static final int cancel_button_normal=0x7f020016;

        public static final int add_value_dialog_cancel_pressed=0x7f020008;

        public static final int upload_button_bg=0x7f02005a;

        public static final int per_min_note_title_bg=0x7f02003b;

        public static final int reduce_button_pressed=0x7f020046;

        public static final int fiveback=0x7f020024;

        public static final int result_bgone=0x7f020049;

        public static final int select_next_dialog_icon=0x7f020052;

        public static final int result_bgthree=0x7f02004b;

        public static final int oneback=0x7f020037;

        public static final int checkbox_normal=0x7f020019;

        public static final int search_edittext_pressed=0x7f020051;

        public static final int upload_button_pressed=0x7f02005c;

        public static final int add_value_dialog_ok_pressed=0x7f02000a;

        public static final int sixback=0x7f020057;

        public static final int arrow_down=0x7f02000b;

        public static final int bg=0x7f020011;

        public static final int result_bgsix=0x7f02004a;

        public static final int result_bgtwo=0x7f02004c;

        public static final int login_bg_pressed=0x7f020030;

        public static final int fengexian_r=0x7f020023;

        public static final int setting_bg=0x7f020054;

        public static final int back_normal=0x7f02000f;

        public static final int add_value_dialog_cancel_button_bg=0x7f020006;

        public static final int radio_btn_left_bg=0x7f02003d;

        public static final int password=0x7f020038;

        public static final int add_value_dialog_ok_button_bg=0x7f020009;

        public static final int arrow_up=0x7f02000c;

        public static final int search_edittext_normal=0x7f020050;

        public static final int back=0x7f02000d;

        public static final int item_gaoliang_bg=0x7f02002d;

        public static final int result_bgfive=0x7f020047;

        public static final int fourback=0x7f020025;

        public static final int setting=0x7f020053;

        public static final int checkbox_checked=0x7f020018;

        public static final int back_pressed=0x7f020010;

        public static final int kuang=0x7f02002e;

        public static final int add_value_dialog_bg=0x7f020005;

        public static final int login_bg_normal=0x7f02002f;

        public static final int add_value_dialog_cancel_normal=0x7f020007;

        public static final int cancel_button_pressed=0x7f020017;

        public static final int ok_button_normal=0x7f020035;

        public static final int patient_phone=0x7f020039;

        public static final int indictoar_selected=0x7f02002c;

        public static final int indicator_bg_bottom=0x7f02002a;

        public static final int checkbox_style=0x7f02001a;

        public static final int indicator_arrow=0x7f020029;

        public static final int ok_button_pressed=0x7f020036;

        public static final int ok_button_bg=0x7f020033;

        public static final int ok_button_color=0x7f020034;

        public static final int back_bg=0x7f02000e;

        public static final int fenge_result=0x7f020021;

        public static final int xzpl_image_selected=0x7f020060;

        public static final int green=0x7f020061;

        public static final int fengexian_h=0x7f020022;

        public static final int button_normal=0x7f020013;

        public static final int white=0x7f020062;

        public static final int button_pressd=0x7f020014;

        public static final int common_title_bg=0x7f02001b;

        public static final int default_ptr_flip=0x7f02001d;

        public static final int default_ptr_rotate=0x7f02001e;

        public static final int indicator_bg_top=0x7f02002b;
	}

	public static final class id {

        public static final int currentMin=0x7f08002c;

        public static final int DBPValue1=0x7f080043;

        public static final int DBPValue2=0x7f08004d;

        public static final int ageTextView=0x7f080015;

        public static final int disabled=0x7f080007;

        public static final int DBPValue3=0x7f080057;

        public static final int fl_inner=0x7f080035;

        public static final int pullFromEnd=0x7f08000a;

        public static final int SBPLayout1=0x7f080041;

        public static final int nextToSettingDistance=0x7f080074;

        public static final int manualOnly=0x7f080008;

        public static final int phoneTextView=0x7f080016;

        public static final int DBPValue4=0x7f080061;

        public static final int exit=0x7f08007a;

        public static final int listview=0x7f080011;

        public static final int dateLabelTextView=0x7f080029;

        public static final int circle=0x7f080003;

        public static final int ResultDecE2=0x7f08004f;

        public static final int ResultDecE3=0x7f080059;

        public static final int ResultDecE4=0x7f080063;

        public static final int ResultDecE5=0x7f08006d;

        public static final int minText=0x7f080021;

        public static final int ResultDecE1=0x7f080045;

        public static final int scrollview=0x7f080002;

        public static final int flip=0x7f08000d;

        public static final int SBPLayout2=0x7f08004b;

        public static final int SBPLayout3=0x7f080055;

        public static final int quanNumber=0x7f080024;

        public static final int SaO2Layout4=0x7f08005b;

        public static final int SBPValue3=0x7f080056;

        public static final int SaO2Layout5=0x7f080065;

        public static final int SBPValue2=0x7f08004c;

        public static final int ResultMin=0x7f08003a;

        public static final int SBPLayout4=0x7f08005f;

        public static final int ResultMin1=0x7f08003c;

        public static final int ResultMin2=0x7f080046;

        public static final int ResultMin3=0x7f080050;

        public static final int ResultMin4=0x7f08005a;

        public static final int ResultMin5=0x7f080064;

        public static final int voiceButton=0x7f08006f;

        public static final int pullDownFromTop=0x7f080009;

        public static final int password=0x7f08001d;

        public static final int rotate=0x7f08000e;

        public static final int gridview=0x7f080000;

        public static final int SaO2Layout1=0x7f08003d;

        public static final int SBPLayout5=0x7f080069;

        public static final int SaO2Value2=0x7f080048;

        public static final int SaO2Value3=0x7f080052;

        public static final int sbpvalueEditText=0x7f080081;

        public static final int username=0x7f08001c;

        public static final int SBPValue1=0x7f080042;

        public static final int SBPValue4=0x7f080060;

        public static final int phone=0x7f080028;

        public static final int login=0x7f08001e;

        public static final int dateIcon=0x7f08002b;

        public static final int name=0x7f08001a;

        public static final int patientNameTextView=0x7f080013;

        public static final int hourText=0x7f080020;

        public static final int uploadLogButton=0x7f08009e;

        public static final int pullUpFromBottom=0x7f08000c;

        public static final int SaO2Layout2=0x7f080047;

        public static final int SaO2Layout3=0x7f080051;

        public static final int version=0x7f08001f;

        public static final int sex=0x7f080027;

        public static final int back=0x7f080019;

        public static final int secText=0x7f080022;

        public static final int title=0x7f080018;

        public static final int settingDistanceLayoutSetting=0x7f080072;

        public static final int SaO2Layout=0x7f08002d;

        public static final int both=0x7f080006;

        public static final int DBPLayout=0x7f080033;

        public static final int selectedImageView=0x7f08007b;

        public static final int measureTextView=0x7f08007e;

        public static final int start=0x7f080017;

        public static final int SBPLayout=0x7f080031;

        public static final int settingVibrateLayoutSetting=0x7f080078;

        public static final int heartBeatValue4=0x7f08005e;

        public static final int heartBeatValue5=0x7f080068;

        public static final int SaO2Value1=0x7f08003e;

        public static final int reduceButton=0x7f080023;

        public static final int settingDistanceLayout=0x7f080071;

        public static final int rectangle=0x7f080004;

        public static final int select_vibrate=0x7f080079;

        public static final int settingVoiceLayout=0x7f080075;

        public static final int labelTextView=0x7f08007c;

        public static final int distanceButton=0x7f080070;

        public static final int totalDistanceLabel=0x7f080087;

        public static final int totalDistanceValue=0x7f080088;

        public static final int DBPLayout5=0x7f08006c;

        public static final int heartBeatValue3=0x7f080054;

        public static final int SBPValue5=0x7f08006a;

        public static final int heartBeatValue2=0x7f08004a;

        public static final int select_voice=0x7f080077;

        public static final int SaO2Value5=0x7f080066;

        public static final int dbpvalueEditText=0x7f080082;

        public static final int SaO2Value4=0x7f08005c;

        public static final int heartBeatValue1=0x7f080040;

        public static final int SaO2Value=0x7f08002e;

        public static final int svg=0x7f080005;

        public static final int SBPValue=0x7f080032;

        public static final int heartBeatLayout1=0x7f08003f;

        public static final int DBPLayout3=0x7f080058;

        public static final int heartBeatLayout3=0x7f080053;

        public static final int DBPLayout4=0x7f080062;

        public static final int DBPLayout2=0x7f08004e;

        public static final int webview=0x7f080001;

        public static final int heartBeatLayout2=0x7f080049;

        public static final int heartBeatLayout=0x7f08002f;

        public static final int ResultDecE=0x7f08003b;

        public static final int heartBeatLayout4=0x7f08005d;

        public static final int setting=0x7f08001b;

        public static final int heartBeatLayout5=0x7f080067;

        public static final int sexTextView=0x7f080014;

        public static final int heartBeatValue=0x7f080030;

        public static final int message=0x7f080083;

        public static final int DBPLayout1=0x7f080044;

        public static final int DBPValue=0x7f080034;

        public static final int DBPValue5=0x7f08006b;

        public static final int addButton=0x7f080025;

        public static final int btn_cancel=0x7f08007f;

        public static final int btn_ok=0x7f080080;

        public static final int dateTextView=0x7f08002a;

        public static final int distancePerQuan=0x7f080073;

        public static final int distancePerQuanValue=0x7f080026;

        public static final int hxpjGradeListView=0x7f08009c;

        public static final int hxxt_imageview=0x7f080099;

        public static final int hxxt_indicator_imageview=0x7f08009b;

        public static final int hxxt_layout=0x7f080098;

        public static final int hxxt_textview=0x7f08009a;

        public static final int hxzz_distance_edittext=0x7f08008d;

        public static final int hxzz_distance_layout=0x7f08008c;

        public static final int label=0x7f080085;

        public static final int pullFromStart=0x7f08000b;

        public static final int pull_refresh_list=0x7f080012;

        public static final int pull_to_refresh_image=0x7f080036;

        public static final int pull_to_refresh_progress=0x7f080037;

        public static final int pull_to_refresh_sub_text=0x7f080039;

        public static final int pull_to_refresh_text=0x7f080038;

        public static final int radioGroup=0x7f08006e;

        public static final int remainTime=0x7f080084;

        public static final int searchButton=0x7f080010;

        public static final int searchEditText=0x7f08000f;

        public static final int settingVoiceLayoutSetting=0x7f080076;

        public static final int total_distance_arrow_imageview=0x7f080089;

        public static final int total_distance_layout=0x7f080086;

        public static final int valueEditText=0x7f08007d;

        public static final int wnpf_hxzz_arrow_imageview=0x7f080092;

        public static final int wnpf_hxzz_layout=0x7f080091;

        public static final int wnpf_hxzz_reason=0x7f080093;

        public static final int wnpf_xzpl_arrow_imageview=0x7f08008f;

        public static final int wnpf_xzpl_layout=0x7f08008e;

        public static final int wnpf_xzpl_reason=0x7f080090;

        public static final int xzplGradeListView=0x7f08009d;

        public static final int xzpl_distance_edittext=0x7f08008b;

        public static final int xzpl_distance_layout=0x7f08008a;

        public static final int xzpl_imageview=0x7f080095;

        public static final int xzpl_indicator_imageview=0x7f080097;

        public static final int xzpl_layout=0x7f080094;

        public static final int xzpl_textview=0x7f080096;

    }

	public static final class layout {


        public static final int login=0x7f030004;

        public static final int show_setting_dialog=0x7f030010;

        public static final int test_end=0x7f030011;

        public static final int per_min_note=0x7f030007;

        public static final int show_result_dialog=0x7f03000f;

        public static final int pull_to_refresh_header_vertical=0x7f030009;

        public static final int patient_item=0x7f030006;

        public static final int setting=0x7f03000b;

        public static final int setting_distance_item=0x7f03000c;

        public static final int show_addre_value_dialog=0x7f03000e;

        public static final int pull_to_refresh_header_horizontal=0x7f030008;

        public static final int add_new_test=0x7f030001;

        public static final int header_com=0x7f030003;

        public static final int grade_item=0x7f030002;

        public static final int rersult_edit=0x7f03000a;

        public static final int activity_main=0x7f030000;

        public static final int new_test=0x7f030005;

        public static final int show_add_value_dialog=0x7f03000d;

    }

	public static final class raw {

        public static final int shape_5=0x7f050004;

        public static final int three_min_voice_tip=0x7f05000c;

        public static final int zero_min_voice_tip=0x7f05000e;

        public static final int five_min_voice_tip=0x7f050001;

        public static final int two_min_voice_tip=0x7f05000d;

        public static final int four_min_voice_tip=0x7f050002;

        public static final int shape_flower=0x7f050006;
        
        public static final int shape_heart=0x7f050007;

        public static final int shape_star=0x7f050008;

        public static final int shape_star_2=0x7f050009;

        public static final int shape_star_3=0x7f05000a;

        public static final int shape_circle_2=0x7f050005;

        public static final int first_min_voice_tip=0x7f050000;

        public static final int please_save_voice_tip=0x7f050003;

        public static final int six_min_voice_tip=0x7f05000b;
	}

	public static final class string {

        public static final int oneminute=0x7f090039;

        public static final int action_settings=0x7f090008;

        public static final int start=0x7f09001c;

        public static final int please_input_key=0x7f090016;

        public static final int login=0x7f09000f;

        public static final int distance=0x7f090018;

        public static final int pull_to_refresh_refreshing_label=0x7f090002;

        public static final int isok=0x7f090036;

        public static final int fiveminute=0x7f09003d;

        public static final int twominute=0x7f09003a;

        public static final int app_name=0x7f090006;

        public static final int hello_world=0x7f090007;

        public static final int load_more=0x7f090009;

        public static final int password_error=0x7f09000d;

        public static final int sex=0x7f09001f;

        public static final int password=0x7f090014;

        public static final int DBP=0x7f090028;

        public static final int sixminute=0x7f09003e;

        public static final int SBPRE=0x7f090029;

        public static final int upload_ing=0x7f090032;

        public static final int current_min=0x7f090024;

        public static final int pull_to_refresh_release_label=0x7f090001;

        public static final int SaO2=0x7f090025;

        public static final int six_min_test_info=0x7f090022;

        public static final int pull_to_refresh_pull_label=0x7f090000;

        public static final int diagnios=0x7f09002f;

        public static final int not_email=0x7f09000c;

        public static final int heart_beat_measure=0x7f09002c;

        public static final int SBP_measure=0x7f09002d;

        public static final int age=0x7f090020;

        public static final int labkeline=0x7f09003f;

        public static final int exit=0x7f09001b;

        public static final int save=0x7f090035;

        public static final int distance_danwei_total=0x7f09001a;

        public static final int version=0x7f090037;

        public static final int value_is_not_null=0x7f090030;

        public static final int test_info=0x7f09001d;

        public static final int pull_to_refresh_from_bottom_pull_label=0x7f090003;

        public static final int distance_danwei=0x7f090019;

        public static final int SaO2_measure=0x7f09002b;

        public static final int login_ing=0x7f090010;

        public static final int fourminute=0x7f09003c;

        public static final int SBP=0x7f090027;

        public static final int upload=0x7f090031;

        public static final int pull_to_refresh_from_bottom_release_label=0x7f090004;

        public static final int phone_number=0x7f090013;

        public static final int DBP_measure=0x7f09002e;

        public static final int threeminute=0x7f09003b;

        public static final int SBPRE_measure=0x7f09002a;

        public static final int title_activity_rersult_edit=0x7f090038;

        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f090005;

        public static final int username_password_error=0x7f090011;

        public static final int heart_beat=0x7f090026;

        public static final int username_not_null=0x7f09000a;

        public static final int load_patient=0x7f090033;

        public static final int phone_number_error=0x7f09000e;

        public static final int patient_name=0x7f09001e;

        public static final int password_not_null=0x7f09000b;

        public static final int voice=0x7f090017;

        public static final int load_patient_ing=0x7f090034;

        public static final int account=0x7f090015;

        public static final int phone=0x7f090021;

        public static final int username=0x7f090012;

        public static final int date_label=0x7f090023;
	}

	public static final class style {


        public static final int AppTheme=0x7f0a0001;

        public static final int AppBaseTheme=0x7f0a0000;

        public static final int CustomCheckboxTheme=0x7f0a0002;
	}

	public static final class styleable {

        public static final int CustomShapeImageView_shape=0;

        public static final int CustomShapeImageView_svg_raw_resource=1;

        public static final int[] CustomShapeImageView={
                0x7f010000, 0x7f010001
        };

        public static final int PullToRefresh_ptrHeaderTextAppearance=10;

        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;

        public static final int PullToRefresh_ptrShowIndicator=5;

        public static final int PullToRefresh_ptrAdapterViewBackground=16;

        public static final int PullToRefresh_ptrMode=4;

        public static final int PullToRefresh_ptrDrawableEnd=8;

        public static final int PullToRefresh_ptrRefreshableViewBackground=0;

        public static final int PullToRefresh_ptrDrawableBottom=18;

        public static final int PullToRefresh_ptrDrawable=6;

        public static final int PullToRefresh_ptrAnimationStyle=12;

        public static final int PullToRefresh_ptrDrawableStart=7;

        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;

        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;

        public static final int PullToRefresh_ptrHeaderBackground=1;

        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;

        public static final int PullToRefresh_ptrDrawableTop=17;

        public static final int PullToRefresh_ptrOverScroll=9;

        public static final int PullToRefresh_ptrHeaderSubTextColor=3;

        public static final int PullToRefresh_ptrHeaderTextColor=2;

        public static final int[] PullToRefresh={
                0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
                0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
                0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
                0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
                0x7f010012, 0x7f010013, 0x7f010014
        };
	}
}
