package com.fennerix.buyer;

/**
 * Every field is a static final int with a constant initializer, so Java copies the number into
 * each class that reads it. A class built against an older copy of this file keeps the old numbers
 * until it is rebuilt, and a lookup with such a stale number finds another view or none. Each
 * value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then entry
 * index. For example, about = 2131427684 = 0x7F0B0164, which is package 0x7F, type 0x0B and entry
 * 0x164 (356). All values here lie between 0x7F0B0000 (2131427328) and 0x7F0B02D3 (2131428051), so
 * they share the top 16 bits and differ only in the entry index.
 */
public final class R$id {
    /**
     * Line order doesn't follow value order. about (2131427684) is followed by accountpannel
     * (2131427601), so neighbouring fields are not neighbouring ids.
     */
    public static final int about = 2131427684;
    public static final int accountpannel = 2131427601;
    public static final int accounttitle = 2131427602;
    public static final int action = 2131428006;
    /**
     * action1 to action3 are consecutive (2131427623 to 2131427625). They are unrelated to action
     * (2131428006), which sits far away in value.
     */
    public static final int action1 = 2131427623;
    public static final int action2 = 2131427624;
    public static final int action3 = 2131427625;
    public static final int action_bar = 2131427400;
    public static final int action_bar_activity_content = 2131427331;
    public static final int action_bar_container = 2131427399;
    public static final int action_bar_root = 2131427395;
    public static final int action_bar_spinner = 2131427330;
    public static final int action_bar_subtitle = 2131427372;
    public static final int action_bar_title = 2131427371;
    public static final int action_context_bar = 2131427401;
    public static final int action_menu_divider = 2131427333;
    public static final int action_menu_presenter = 2131427334;
    public static final int action_mode_bar = 2131427397;
    public static final int action_mode_bar_stub = 2131427396;
    public static final int action_mode_close_button = 2131427373;
    public static final int action_settings = 2131428047;
    public static final int actionbar_tab = 2131427975;
    public static final int activity_chooser_view_content = 2131427374;
    public static final int add = 2131427529;
    public static final int add_cart = 2131427908;
    public static final int add_list_friends = 2131427438;
    public static final int add_new_address = 2131427676;
    public static final int add_to_blacklist = 2131428045;
    public static final int address = 2131427728;
    public static final int address_layout = 2131427727;
    public static final int addresspannel = 2131427605;
    public static final int alertTitle = 2131427384;
    public static final int alert_message = 2131427731;
    public static final int alicheck = 2131427638;
    public static final int alipayPannel = 2131427634;
    /**
     * always, collapseActionView, ifRoom, never and withText hold 2131427354 to 2131427358. They
     * are plain identifiers, not bit flags, so combining them with | or testing bits against them
     * has no meaning.
     */
    public static final int always = 2131427354;
    public static final int app_logo = 2131427792;
    public static final int app_logo_province = 2131427793;
    public static final int app_name = 2131427794;
    public static final int app_name_title = 2131427791;
    public static final int app_need_size = 2131427797;
    public static final int app_progress = 2131427798;
    public static final int app_size = 2131427796;
    public static final int app_version = 2131427795;
    public static final int arrow_right = 2131427730;
    /**
     * attitude_rating_1 to attitude_rating_5 are 2131427516 to 2131427520. deliver_rating_1 to
     * deliver_rating_5 follow straight on at 2131427521 to 2131427525. Reaching rating n by adding
     * n-1 to the first id relies on this adjacency, and an index past 5 lands on the other group.
     */
    public static final int attitude_rating_1 = 2131427516;
    public static final int attitude_rating_2 = 2131427517;
    public static final int attitude_rating_3 = 2131427518;
    public static final int attitude_rating_4 = 2131427519;
    public static final int attitude_rating_5 = 2131427520;
    public static final int avatar = 2131427442;
    public static final int avatar_container = 2131427925;
    public static final int avatart_layout = 2131427606;
    public static final int back = 2131428041;
    public static final int badge_delete = 2131427789;
    public static final int bar_bottom = 2131427496;
    /**
     * beginning, end and middle are 2131427361, 2131427362 and 2131427363, in that order. middle
     * has the largest value, so code that treats the numbers as positions gets the wrong order.
     */
    public static final int beginning = 2131427361;
    public static final int bmapView = 2131427481;
    public static final int bottom = 2131427369;
    public static final int btn_add_to_group = 2131427566;
    public static final int btn_answer_call = 2131427723;
    public static final int btn_cancel = 2131427733;
    public static final int btn_exit = 2131427860;
    public static final int btn_exit_grp = 2131427558;
    public static final int btn_exitdel_grp = 2131427559;
    public static final int btn_hangup_call = 2131427720;
    public static final int btn_location_send = 2131427480;
    public static final int btn_logout = 2131427773;
    public static final int btn_more = 2131427505;
    public static final int btn_picture = 2131427512;
    public static final int btn_press_to_speak = 2131427500;
    public static final int btn_refuse_call = 2131427722;
    public static final int btn_send = 2131427506;
    public static final int btn_set_mode_keyboard = 2131427499;
    public static final int btn_set_mode_voice = 2131427498;
    public static final int btn_take_picture = 2131427511;
    public static final int btncommit = 2131427643;
    public static final int btndelete = 2131427990;
    public static final int btnmodify = 2131427991;
    public static final int btnsubmit = 2131427536;
    public static final int buttonPanel = 2131427390;
    public static final int button_avatar = 2131427788;
    public static final int button_uploadlog = 2131427546;
    public static final int cartlistview = 2131427491;
    public static final int cart_frame = 2131427490;
    public static final int cart_tab = 2131427591;
    public static final int categorypannel = 2131427449;
    public static final int categorytitle = 2131427995;
    public static final int cb_member_inviter = 2131427616;
    public static final int cb_public = 2131427614;
    public static final int chatting_click_area = 2131427949;
    public static final int chatting_content_iv = 2131427950;
    public static final int chatting_length_iv = 2131427741;
    public static final int chatting_size_iv = 2131427740;
    public static final int chatting_status_btn = 2131427953;
    public static final int chatting_video_data_area = 2131427951;
    /**
     * checkPannel (2131428034) and checkpannel (2131427574) differ only in case and refer to
     * different entries.
     */
    public static final int checkPannel = 2131428034;
    public static final int check_failed = 2131428017;
    public static final int check_update = 2131427683;
    public static final int checkbox = 2131427392;
    public static final int checkpannel = 2131427574;
    public static final int chronometer = 2131427712;
    /**
     * circle_1 to circle_6 take the consecutive values 2131427702 to 2131427707. A loop over them
     * by offset must stop after six, because 2131427708 is opposite_surface.
     */
    public static final int circle_1 = 2131427702;
    public static final int circle_2 = 2131427703;
    public static final int circle_3 = 2131427704;
    public static final int circle_4 = 2131427705;
    public static final int circle_5 = 2131427706;
    public static final int circle_6 = 2131427707;
    /**
     * clamp, mirror, repeat, triangle and underline hold 2131427364 to 2131427368. They are
     * identifiers, not mode constants, and must not be compared by size.
     */
    public static final int clamp = 2131427364;
    public static final int clear = 2131427658;
    public static final int clear_all_history = 2131427552;
    public static final int click_down = 2131427810;
    public static final int click_down_img = 2131427811;
    public static final int click_upload = 2131427799;
    public static final int close = 2131427838;
    public static final int code_tips = 2131427666;
    public static final int collapseActionView = 2131427355;
    public static final int color = 2131427673;
    public static final int colorcontainer = 2131427433;
    public static final int comment = 2131427897;
    public static final int comment_content = 2131427848;
    public static final int comment_count = 2131427916;
    public static final int comment_time = 2131427847;
    public static final int contact_seller = 2131427969;
    public static final int container_status_btn = 2131427952;
    public static final int container_to_group = 2131427484;
    public static final int content = 2131427997;
    public static final int contentPanel = 2131427385;
    public static final int couponpannel = 2131427420;
    public static final int create_time = 2131427620;
    public static final int current_page = 2131427652;
    public static final int custom = 2131427389;
    public static final int customPanel = 2131427388;
    public static final int decor_content_parent = 2131427398;
    public static final int default_activity_button = 2131427377;
    public static final int delete_contact = 2131428044;
    public static final int delete_message = 2131428046;
    public static final int deliever = 2131427696;
    public static final int deliver_arrow = 2131427698;
    public static final int deliver_rating_1 = 2131427521;
    public static final int deliver_rating_2 = 2131427522;
    public static final int deliver_rating_3 = 2131427523;
    public static final int deliver_rating_4 = 2131427524;
    public static final int deliver_rating_5 = 2131427525;
    public static final int descrip = 2131427654;
    public static final int description = 2131428028;
    public static final int dial = 2131427685;
    public static final int dialog = 2131427359;
    /**
     * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo hold 2131427342 to
     * 2131427348. They are separate ids, not flag bits that can be OR-ed together.
     */
    public static final int disableHome = 2131427342;
    public static final int divider = 2131427864;
    public static final int down_click_linearLayout = 2131427805;
    public static final int downlaod_progress_horizontal = 2131427889;
    public static final int download_app_name = 2131427887;
    public static final int download_app_version = 2131427888;
    public static final int download_layout = 2131427883;
    public static final int dropdown = 2131427360;
    public static final int edit = 2131427732;
    public static final int edit_code = 2131427656;
    public static final int edit_color = 2131427901;
    public static final int edit_comfire_password = 2131427598;
    public static final int edit_comment = 2131427526;
    public static final int edit_cur_password = 2131427596;
    public static final int edit_group_introduction = 2131427613;
    public static final int edit_group_name = 2131427612;
    public static final int edit_new_password = 2131427597;
    public static final int edit_nickname = 2131427688;
    public static final int edit_note = 2131427440;
    public static final int edit_num = 2131427904;
    public static final int edit_password = 2131427667;
    public static final int edit_password_comfire = 2131427669;
    public static final int edit_query = 2131427402;
    public static final int edit_seka = 2131427903;
    public static final int edit_telnum = 2131427664;
    public static final int edit_username = 2131427660;
    /**
     * editcolor (2131427434) and edit_color (2131427901) are separate ids, as are editnote and
     * edit_note, and editnum and edit_num.
     */
    public static final int editcolor = 2131427434;
    public static final int editcontent = 2131427700;
    public static final int editdetail = 2131427535;
    public static final int editexpress = 2131428037;
    public static final int edithav = 2131427466;
    public static final int editnote = 2131427461;
    public static final int editnum = 2131427435;
    public static final int editstocknum = 2131427452;
    public static final int editsuggest = 2131427694;
    public static final int edittelnum = 2131427533;
    public static final int edittext = 2131427548;
    public static final int edittext_layout = 2131427501;
    public static final int edittitle = 2131427448;
    public static final int editusername = 2131427532;
    public static final int editweight = 2131427460;
    public static final int editzip = 2131427534;
    public static final int email_contanier = 2131427563;
    public static final int end = 2131427362;
    public static final int error_layout = 2131427749;
    public static final int et_sendmessage = 2131427502;
    public static final int expand_activities_button = 2131427375;
    public static final int expanded_menu = 2131427391;
    public static final int expressway = 2131427697;
    public static final int feedback = 2131427682;
    public static final int floating_header = 2131427561;
    public static final int fragment_container = 2131427594;
    public static final int from_camera = 2131427744;
    public static final int from_photo = 2131427745;
    public static final int get_code = 2131427665;
    public static final int getcode_again = 2131427657;
    /**
     * This name contains a double underscore and must be written exactly that way. The getui_
     * entries fill 2131427774 to 2131427787 with no other names between them.
     */
    public static final int getui_notification__style2_title = 2131427782;
    public static final int getui_notification_bg = 2131427774;
    public static final int getui_notification_date = 2131427776;
    public static final int getui_notification_download_content = 2131427786;
    public static final int getui_notification_download_progressbar = 2131427787;
    public static final int getui_notification_icon = 2131427775;
    public static final int getui_notification_icon2 = 2131427777;
    public static final int getui_notification_style1 = 2131427778;
    public static final int getui_notification_style1_content = 2131427780;
    public static final int getui_notification_style1_title = 2131427779;
    public static final int getui_notification_style2 = 2131427781;
    public static final int getui_notification_style3 = 2131427783;
    public static final int getui_notification_style3_content = 2131427784;
    public static final int getui_notification_style4 = 2131427785;
    /**
     * Java names are case-sensitive, so gridView (2131427514) and gridview (2131427494) are two
     * different ids. Using the wrong one finds the other view or returns null.
     */
    public static final int gridView = 2131427514;
    public static final int gridview = 2131427494;
    public static final int group_name = 2131427551;
    public static final int hadsawpannel = 2131427604;
    public static final int header = 2131427593;
    /**
     * This is the lowest value in the class: 2131427328 = 0x7F0B0000, entry 0.
     */
    public static final int home = 2131427328;
    public static final int homeAsUp = 2131427343;
    public static final int ic_color = 2131427900;
    public static final int ic_default = 2131427987;
    public static final int ic_iv_voice = 2131427956;
    public static final int ic_record = 2131427475;
    public static final int ic_record_cancel = 2131427477;
    public static final int icon = 2131427379;
    public static final int ifRoom = 2131427356;
    public static final int image = 2131427376;
    public static final int imageLayout = 2131427899;
    /**
     * imageView (2131427737) and imageview (2131427861) are different ids, and image (2131427376)
     * is another.
     */
    public static final int imageView = 2131427737;
    public static final int image_container = 2131427528;
    public static final int imageadd = 2131427648;
    public static final int imagecategory = 2131428022;
    public static final int imagecheck = 2131428035;
    public static final int imagecontainer = 2131427446;
    public static final int imagedelete = 2131427984;
    public static final int imageframe = 2131427599;
    public static final int imageneedproduct = 2131428007;
    public static final int imageproduct = 2131427538;
    public static final int imageview = 2131427861;
    public static final int img = 2131427851;
    /**
     * img1 to img3 are 2131427998 to 2131428000. The value after img3 belongs to item_Rv.
     */
    public static final int img1 = 2131427998;
    public static final int img2 = 2131427999;
    public static final int img3 = 2131428000;
    public static final int img_container = 2131427972;
    public static final int img_layout = 2131427971;
    public static final int imgadd = 2131427994;
    public static final int imgcheck = 2131427487;
    public static final int imgneed = 2131427587;
    public static final int imgproduct = 2131427428;
    public static final int imgsub = 2131427993;
    public static final int indicator = 2131427444;
    public static final int indicator_container = 2131427651;
    public static final int indicator_left = 2131427978;
    public static final int indicator_right = 2131427981;
    public static final int infinte_viewpager = 2131427982;
    public static final int info_layout = 2131427627;
    public static final int item_Rv = 2131428001;
    public static final int iv_call_icon = 2131427954;
    public static final int iv_emoticons_checked = 2131427504;
    public static final int iv_emoticons_normal = 2131427503;
    public static final int iv_expression = 2131427930;
    public static final int iv_handsfree = 2131427719;
    public static final int iv_mute = 2131427718;
    public static final int iv_neterror = 2131427735;
    public static final int iv_new_contact = 2131427751;
    public static final int iv_play_voice = 2131427470;
    public static final int iv_sendPicture = 2131427946;
    public static final int iv_switch_block_groupmsg = 2131427556;
    public static final int iv_switch_close_notification = 2131427759;
    public static final int iv_switch_close_sound = 2131427763;
    public static final int iv_switch_close_speaker = 2131427770;
    public static final int iv_switch_close_vibrate = 2131427767;
    /**
     * Each open/close switch pair differs by exactly 1, with open first: notification 758/759,
     * sound 762/763, vibrate 766/767, speaker 769/770, all offset from 2131427000. For the
     * group-message pair, iv_switch_block_groupmsg (2131427556) comes first and
     * iv_switch_unblock_groupmsg (2131427557) second.
     */
    public static final int iv_switch_open_notification = 2131427758;
    public static final int iv_switch_open_sound = 2131427762;
    public static final int iv_switch_open_speaker = 2131427769;
    public static final int iv_switch_open_vibrate = 2131427766;
    public static final int iv_switch_unblock_groupmsg = 2131427557;
    public static final int iv_unread_voice = 2131427958;
    public static final int iv_userhead = 2131427935;
    public static final int iv_voice = 2131427955;
    public static final int linebar = 2131428031;
    public static final int list = 2131427485;
    /**
     * listMode, normal and tabMode hold 2131427339 to 2131427341. Their ordering carries no
     * meaning beyond being distinct ints.
     */
    public static final int listMode = 2131427339;
    /**
     * listView (2131427577) and listview (2131427479) are distinct ids that differ only in case.
     * list (2131427485) is a third, separate one.
     */
    public static final int listView = 2131427577;
    public static final int list_item = 2131427378;
    public static final int list_item_layout = 2131427924;
    public static final int listview = 2131427479;
    public static final int ll_black_list = 2131427771;
    public static final int ll_bottom_container = 2131427716;
    public static final int ll_btn_container = 2131427510;
    public static final int ll_btns = 2131427709;
    public static final int ll_click_area = 2131427948;
    public static final int ll_coming_call = 2131427721;
    public static final int ll_diagnose = 2131427772;
    public static final int ll_face_container = 2131427508;
    public static final int ll_file_container = 2131427937;
    public static final int ll_group = 2131427932;
    public static final int ll_loading = 2131427753;
    public static final int ll_location = 2131427962;
    public static final int ll_open_invite = 2131427615;
    public static final int ll_surface_baseline = 2131427715;
    public static final int ll_top_container = 2131427710;
    public static final int ll_user = 2131427441;
    public static final int ll_voice_control = 2131427717;
    public static final int loading = 2131427562;
    public static final int loading_layout = 2131427690;
    public static final int local_surface = 2131427714;
    public static final int lockable_scrollview = 2131427463;
    public static final int login = 2131427581;
    public static final int logo = 2131427693;
    public static final int logout = 2131427686;
    public static final int mVideoView = 2131427920;
    public static final int m_background = 2131427790;
    public static final int manage_app = 2131427807;
    public static final int maybe = 2131427812;
    public static final int maybe_list = 2131427813;
    public static final int message = 2131427928;
    public static final int message_tab = 2131427588;
    public static final int message_title = 2131427750;
    public static final int messagenum = 2131427590;
    public static final int mic_image = 2131427476;
    public static final int middle = 2131427363;
    public static final int mirror = 2131427365;
    public static final int modify_password = 2131427681;
    public static final int modifypannel = 2131427989;
    public static final int money = 2131427619;
    public static final int moneypannel = 2131427423;
    public static final int more = 2131427507;
    public static final int msg_state = 2131427927;
    public static final int msg_status = 2131427959;
    public static final int multiply = 2131427349;
    public static final int myinfo_tab = 2131427592;
    public static final int myspinner_dropdown_txt = 2131428030;
    public static final int name = 2131427443;
    public static final int need_category = 2131428020;
    public static final int need_composition = 2131428013;
    public static final int need_composition_container = 2131428012;
    public static final int need_need = 2131428021;
    public static final int need_picture = 2131428014;
    public static final int need_state = 2131428011;
    public static final int need_time = 2131428010;
    public static final int need_weight = 2131428018;
    public static final int need_weight_divider = 2131428019;
    public static final int needorder_tab = 2131427585;
    public static final int needorderview = 2131427549;
    public static final int needproductview = 2131427543;
    public static final int never = 2131427357;
    public static final int newneed = 2131427595;
    public static final int next = 2131427663;
    public static final int next_time = 2131427809;
    public static final int nickname = 2131427608;
    public static final int nickname_layout = 2131427607;
    public static final int none = 2131427344;
    public static final int normal = 2131427340;
    public static final int notification_background = 2131427870;
    public static final int notification_diffsize = 2131427880;
    public static final int notification_fullsize = 2131427879;
    public static final int notification_icon = 2131427872;
    public static final int notification_layout = 2131427871;
    public static final int notification_name = 2131427876;
    public static final int notification_right = 2131427873;
    public static final int notification_right_left = 2131427874;
    public static final int notification_right_top_left = 2131427875;
    public static final int notification_right_under_left = 2131427878;
    public static final int notification_update_icon = 2131427881;
    public static final int notification_update_text = 2131427882;
    public static final int notification_version = 2131427877;
    public static final int num = 2131427674;
    public static final int numble = 2131427967;
    public static final int ok = 2131428050;
    public static final int opposite_surface = 2131427708;
    public static final int order_id = 2131427617;
    public static final int order_info = 2131427628;
    public static final int order_money = 2131427626;
    public static final int order_state = 2131427618;
    public static final int order_tag = 2131427919;
    public static final int order_time = 2131427671;
    public static final int orderpannel = 2131427603;
    public static final int other_operation = 2131427806;
    public static final int pageSlidingTabStrip = 2131427609;
    public static final int pageindex = 2131427983;
    public static final int parentPanel = 2131427381;
    public static final int password = 2131427579;
    public static final int passwordpannel = 2131427570;
    public static final int pay_content = 2131427637;
    public static final int pay_icon = 2131427635;
    public static final int pay_name = 2131427636;
    public static final int pay_time = 2131427621;
    public static final int pb_load_local = 2131427689;
    public static final int pb_load_more = 2131427513;
    public static final int pb_sending = 2131427938;
    public static final int percentage = 2131427947;
    public static final int photo = 2131427985;
    public static final int pic_container = 2131427849;
    public static final int picture = 2131427966;
    public static final int play_speak_layout = 2131427468;
    public static final int play_voice = 2131427469;
    public static final int pointspannel = 2131427416;
    public static final int press_speak_layout = 2131427467;
    public static final int price = 2131427672;
    public static final int product_container = 2131427515;
    public static final int product_count = 2131428005;
    public static final int product_img = 2131428027;
    public static final int product_nothing = 2131427649;
    public static final int productcolor = 2131427432;
    public static final int productcontainer = 2131427677;
    public static final int producticon = 2131428032;
    public static final int productimageadd = 2131427447;
    public static final int productlistView = 2131427650;
    public static final int productpannel = 2131427865;
    public static final int productroot = 2131427445;
    public static final int progress = 2131428038;
    public static final int progressBar = 2131427550;
    public static final int progressBar1 = 2131427746;
    public static final int progress_circular = 2131427335;
    public static final int progress_horizontal = 2131427336;
    public static final int progress_text = 2131427747;
    public static final int publishbtn = 2131427462;
    public static final int query = 2131427964;
    public static final int radio = 2131427394;
    public static final int rating_bar = 2131427996;
    public static final int rec_install1 = 2131427816;
    public static final int rec_install2 = 2131427822;
    public static final int rec_install3 = 2131427828;
    public static final int rec_install4 = 2131427834;
    public static final int receive_time = 2131427622;
    public static final int recommend1 = 2131427819;
    public static final int recommend2 = 2131427825;
    public static final int recommend3 = 2131427831;
    public static final int recommend4 = 2131427837;
    /**
     * The four recommend slots repeat with a stride of 6. Slot 1 runs recommend_lin1 814,
     * recommend_logo1 815, rec_install1 816, recommend_pro1 817, status1 818, recommend1 819, all
     * offset from 2131427000. Slot 2 starts at recommend_lin2 = 2131427820. Any field of slot k
     * equals the slot-1 value plus 6*(k-1); for example, recommend_logo3 = 2131427815 + 12 =
     * 2131427827. Arithmetic like that holds only for the values shown here, while looking each
     * field up by name does not depend on it.
     */
    public static final int recommend_lin1 = 2131427814;
    public static final int recommend_lin2 = 2131427820;
    public static final int recommend_lin3 = 2131427826;
    public static final int recommend_lin4 = 2131427832;
    public static final int recommend_logo1 = 2131427815;
    public static final int recommend_logo2 = 2131427821;
    public static final int recommend_logo3 = 2131427827;
    public static final int recommend_logo4 = 2131427833;
    public static final int recommend_pro1 = 2131427817;
    public static final int recommend_pro2 = 2131427823;
    public static final int recommend_pro3 = 2131427829;
    public static final int recommend_pro4 = 2131427835;
    public static final int recorder_start = 2131427922;
    public static final int recorder_stop = 2131427923;
    public static final int recording_container = 2131427473;
    public static final int recording_hint = 2131427478;
    public static final int recording_img_container = 2131427474;
    public static final int refresh_layout = 2131427611;
    public static final int register = 2131427659;
    public static final int reload = 2131427869;
    public static final int remark = 2131427973;
    /**
     * This is the highest value in the class: 2131428051 = 0x7F0B02D3, entry 723.
     */
    public static final int remove = 2131428051;
    public static final int repeat = 2131427366;
    public static final int report = 2131427850;
    public static final int return_reason = 2131427675;
    public static final int return_state = 2131427898;
    public static final int returngoods = 2131427896;
    public static final int rightenter = 2131427417;
    public static final int rl_blacklist = 2131427554;
    public static final int rl_bottom = 2131427497;
    public static final int rl_change_group_name = 2131427553;
    public static final int rl_error_item = 2131427756;
    public static final int rl_list = 2131427752;
    public static final int rl_picture = 2131427963;
    public static final int rl_switch_block_groupmsg = 2131427555;
    public static final int rl_switch_notification = 2131427757;
    public static final int rl_switch_sound = 2131427761;
    public static final int rl_switch_speaker = 2131427768;
    public static final int rl_switch_vibrate = 2131427765;
    public static final int rl_title_bar = 2131427644;
    public static final int rmdcontainer = 2131428015;
    public static final int rmdnum = 2131428016;
    public static final int root_layout = 2131427495;
    public static final int row_rec_location = 2131427942;
    public static final int row_recv_pic = 2131427945;
    public static final int sample_frame = 2131427492;
    public static final int samplelistview = 2131427493;
    public static final int save = 2131428049;
    public static final int sazhi_container = 2131427913;
    public static final int screen = 2131427350;
    /**
     * scrollView (2131427386), scrollView1 (2131427537) and scrollview (2131427427) are three
     * separate ids.
     */
    public static final int scrollView = 2131427386;
    public static final int scrollView1 = 2131427537;
    public static final int scrollview = 2131427427;
    public static final int search = 2131427439;
    public static final int search_badge = 2131427404;
    public static final int search_bar = 2131427403;
    public static final int search_bar_view = 2131427755;
    public static final int search_button = 2131427405;
    public static final int search_clear = 2131427965;
    public static final int search_close_btn = 2131427410;
    public static final int search_edit_frame = 2131427406;
    public static final int search_go_btn = 2131427412;
    public static final int search_mag_icon = 2131427407;
    public static final int search_plate = 2131427408;
    public static final int search_src_text = 2131427409;
    public static final int search_voice_btn = 2131427413;
    public static final int seka_divider = 2131427902;
    public static final int select = 2131427986;
    public static final int selectBtn = 2131427680;
    public static final int select_dialog_listview = 2131427414;
    public static final int selectedPannel = 2131427678;
    public static final int seller = 2131427970;
    public static final int setting = 2131428048;
    public static final int setup_app_name = 2131427891;
    public static final int setup_app_version = 2131427892;
    public static final int setup_icon = 2131427894;
    public static final int setup_layout = 2131427890;
    public static final int setup_message = 2131427893;
    public static final int setup_text = 2131427895;
    public static final int shortcut = 2131427393;
    public static final int showCustom = 2131427345;
    public static final int showHome = 2131427346;
    public static final int showTitle = 2131427347;
    public static final int sidebar = 2131427560;
    public static final int signature = 2131427929;
    public static final int spinnerid = 2131427464;
    public static final int splash_root = 2131427692;
    public static final int split_action_bar = 2131427332;
    /**
     * multiply, screen, src_atop, src_in and src_over hold 2131427349 to 2131427353. They are
     * identifiers only and carry no blending numbers.
     */
    public static final int src_atop = 2131427351;
    public static final int src_in = 2131427352;
    public static final int src_over = 2131427353;
    /**
     * star1 to star5 are 2131427842 to 2131427846. The next value, 2131427847, is comment_time,
     * not a sixth star.
     */
    public static final int star1 = 2131427842;
    public static final int star2 = 2131427843;
    public static final int star3 = 2131427844;
    public static final int star4 = 2131427845;
    public static final int star5 = 2131427846;
    public static final int state = 2131427530;
    public static final int status = 2131427884;
    public static final int status1 = 2131427818;
    public static final int status2 = 2131427824;
    public static final int status3 = 2131427830;
    public static final int status4 = 2131427836;
    public static final int status_img = 2131427885;
    public static final int status_txt = 2131427886;
    public static final int sub_order_container = 2131427629;
    public static final int submit = 2131427437;
    public static final int submit_area = 2131427411;
    public static final int submitbtn = 2131427488;
    public static final int submitpannel = 2131427486;
    public static final int suggestpannel = 2131427572;
    public static final int swing_card = 2131427726;
    public static final int swipe_layout = 2131427734;
    public static final int switch_btn = 2131427921;
    public static final int tabMode = 2131427341;
    public static final int tab_left = 2131427976;
    public static final int tab_right = 2131427979;
    public static final int tabcontainer = 2131427584;
    public static final int tag_default = 2131428004;
    /**
     * View.setTag(int, Object) rejects keys whose top byte is below 2. This value, 0x7F0B0009, has
     * top byte 0x7F and so is accepted as such a key. The same holds for tag_default, tag_new and
     * tag_send.
     */
    public static final int tag_image_request = 2131427337;
    public static final int tag_new = 2131427853;
    public static final int tag_send = 2131427855;
    public static final int take_picture = 2131427701;
    public static final int telnum = 2131427729;
    public static final int testSign = 2131427687;
    public static final int textSpacerNoButtons = 2131427387;
    /**
     * textView (2131427691) and textview (2131427863) differ only in case but are different ids.
     * textview1 and textview2 are separate as well.
     */
    public static final int textView = 2131427691;
    public static final int text_length = 2131427527;
    public static final int textureenter = 2131428002;
    public static final int textview = 2131427863;
    public static final int textview1 = 2131427760;
    public static final int textview2 = 2131427764;
    public static final int time = 2131427926;
    public static final int timestamp = 2131427934;
    public static final int tips = 2131427655;
    public static final int title = 2131427380;
    public static final int title_template = 2131427383;
    public static final int toolbar_actionbar = 2131427974;
    public static final int top = 2131427370;
    public static final int topLayout = 2131427724;
    public static final int topPanel = 2131427382;
    public static final int top_bar = 2131427483;
    public static final int topbar = 2131427426;
    public static final int total_money = 2131427489;
    public static final int total_page = 2131427653;
    public static final int transport_id = 2131427531;
    public static final int triangle = 2131427367;
    public static final int tv_ack = 2131427960;
    public static final int tv_admin = 2131427564;
    public static final int tv_call_state = 2131427711;
    public static final int tv_calling_duration = 2131427725;
    public static final int tv_chatcontent = 2131427944;
    public static final int tv_connect_errormsg = 2131427736;
    public static final int tv_contact_details = 2131427645;
    public static final int tv_delivered = 2131427961;
    public static final int tv_file_name = 2131427939;
    public static final int tv_file_size = 2131427940;
    public static final int tv_file_state = 2131427941;
    public static final int tv_groupName = 2131427933;
    public static final int tv_introduction = 2131427565;
    public static final int tv_length = 2131427957;
    public static final int tv_loaing = 2131427754;
    public static final int tv_location = 2131427943;
    public static final int tv_nick = 2131427713;
    public static final int tv_text = 2131427859;
    public static final int tv_title = 2131427547;
    public static final int tv_userid = 2131427936;
    public static final int tv_version = 2131427545;
    public static final int txtTitle = 2131428042;
    public static final int txt_color = 2131427856;
    public static final int txt_comment_count = 2131427839;
    public static final int txt_composition = 2131428029;
    public static final int txt_custom = 2131427906;
    public static final int txt_default = 2131427988;
    public static final int txt_emmpty = 2131427748;
    public static final int txt_forget_password = 2131427582;
    public static final int txt_have = 2131427915;
    /**
     * txt_left (2131427977) and txtleft (2131428039) are different ids. So are txt_right and
     * txtright.
     */
    public static final int txt_left = 2131427977;
    public static final int txt_loading = 2131427858;
    public static final int txt_measure = 2131427905;
    public static final int txt_network_error = 2131427868;
    public static final int txt_num = 2131427857;
    public static final int txt_numble = 2131427910;
    public static final int txt_price = 2131427854;
    public static final int txt_price_tips = 2131427909;
    public static final int txt_right = 2131427980;
    public static final int txt_sample = 2131427907;
    public static final int txt_shazhi = 2131427914;
    /**
     * The title-like names txt_title, txttitle, txttile, tv_title, title and txtTitle all hold
     * different values. Each must match the name used in the layout it is looked up in.
     */
    public static final int txt_title = 2131427852;
    public static final int txt_username = 2131427661;
    public static final int txt_weight = 2131427911;
    public static final int txt_width = 2131427912;
    public static final int txtaccount = 2131427569;
    public static final int txtbuyprice = 2131427436;
    /**
     * txtcaregory (2131427430) and txtcategory (2131427451) are separate constants with different
     * values. Each is valid only for the view that declares that exact name.
     */
    public static final int txtcaregory = 2131427430;
    public static final int txtcategory = 2131427451;
    public static final int txtcheck = 2131427575;
    public static final int txtcolor = 2131427992;
    public static final int txtcompostion = 2131428033;
    public static final int txtcoupon = 2131427422;
    public static final int txtcoupontitle = 2131427421;
    public static final int txtcreatetime = 2131427918;
    public static final int txtdelete = 2131427743;
    public static final int txtdetail = 2131427742;
    public static final int txtexit = 2131427576;
    public static final int txtexpress = 2131427699;
    public static final int txthave = 2131427542;
    public static final int txtleft = 2131428039;
    public static final int txtmessage = 2131427589;
    public static final int txtmoney = 2131427425;
    public static final int txtmyaccount = 2131427482;
    public static final int txtmyaccounttitle = 2131427424;
    public static final int txtmymoney = 2131427632;
    public static final int txtname = 2131428023;
    public static final int txtneednum = 2131427917;
    public static final int txtneedorder = 2131427586;
    public static final int txtneedtime = 2131428008;
    public static final int txtnum = 2131427540;
    public static final int txtorder = 2131427630;
    public static final int txtordermoney = 2131427631;
    public static final int txtpassword = 2131427571;
    public static final int txtpaymoney = 2131427633;
    public static final int txtpointrule = 2131427646;
    public static final int txtpoints = 2131427419;
    public static final int txtpointsnum = 2131428026;
    public static final int txtpointstime = 2131428025;
    public static final int txtpointstitle = 2131427418;
    public static final int txtpointstype = 2131428024;
    public static final int txtprice = 2131427431;
    public static final int txtproductcategory = 2131427450;
    public static final int txtproductinfo = 2131427867;
    public static final int txtproductnum = 2131427866;
    public static final int txtproductsazhi = 2131427455;
    public static final int txtproductwidth = 2131427458;
    public static final int txtregister = 2131427583;
    public static final int txtright = 2131428040;
    public static final int txtsaixuan = 2131427647;
    public static final int txtsave = 2131427695;
    public static final int txtsazhi = 2131427456;
    public static final int txtselectproduct = 2131427679;
    public static final int txtsend = 2131427544;
    public static final int txtstate = 2131428009;
    public static final int txtstatus = 2131428003;
    public static final int txtstocknum = 2131428036;
    public static final int txtsubmit = 2131428043;
    public static final int txtsuggest = 2131427573;
    public static final int txttile = 2131427539;
    public static final int txttitle = 2131427429;
    public static final int txtunit = 2131427453;
    public static final int txtusername = 2131427568;
    public static final int txtweight = 2131427541;
    public static final int txtwidth = 2131427459;
    public static final int underline = 2131427368;
    public static final int undo = 2131427472;
    public static final int unioncheck = 2131427642;
    public static final int unionpayPannel = 2131427641;
    public static final int unit_layout = 2131427465;
    public static final int unread_msg_number = 2131427862;
    /**
     * up is entry 1 (2131427329), right after home at entry 0.
     */
    public static final int up = 2131427329;
    public static final int update = 2131427801;
    public static final int update_msg = 2131427802;
    public static final int update_msg1 = 2131427803;
    public static final int update_msg2 = 2131427804;
    public static final int upload_status = 2131427800;
    public static final int useLogo = 2131427348;
    public static final int user_avatar = 2131427840;
    public static final int user_name = 2131427841;
    public static final int user_state = 2131427931;
    public static final int usericon = 2131427600;
    public static final int username = 2131427578;
    public static final int usernamepannel = 2131427567;
    public static final int vPager = 2131427509;
    public static final int video_data_area = 2131427739;
    public static final int video_icon = 2131427738;
    /**
     * viewPager (2131427610), viewpager (2131427968) and vPager (2131427509) are three separate
     * ids.
     */
    public static final int viewPager = 2131427610;
    public static final int view_password = 2131427580;
    public static final int view_password_1 = 2131427668;
    public static final int view_password_2 = 2131427670;
    public static final int viewpager = 2131427968;
    public static final int voice_length = 2131427471;
    public static final int webview = 2131427415;
    public static final int weixincheck = 2131427640;
    public static final int weixinpayPannel = 2131427639;
    public static final int widthpannel = 2131427457;
    public static final int wifi_download = 2131427808;
    public static final int withText = 2131427358;
    public static final int wrap_content = 2131427338;
    public static final int yarnpannel = 2131427454;
    public static final int fennerix_protocol = 2131427662;
}
