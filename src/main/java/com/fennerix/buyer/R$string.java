package com.fennerix.buyer;

/**
 * Each constant is the integer ID of one string resource. Code passes it to calls such as
 * getString or setText, and the platform uses it to look up the text for the current locale. Every
 * value has to match the entry in the compiled resource table exactly. If a number here drifts
 * from that table, the call either shows a different string or throws Resources.NotFoundException,
 * and the compiler catches neither case. Because the fields are static final ints set from
 * literals, they are compile-time constants. Java copies their values into every class that uses
 * them, so after changing a value here, recompile all callers or they keep the old number.
 */
public final class R$string {

    //CHECKSTYLE:OFF
	public static final int abc_action_bar_home_description = 2131492865;
	/**
	 * Several IDs in this first group are out of sequence relative to their neighbours. A field's
	 * position in the class has no effect on which string it resolves to.
	 */
	public static final int abc_action_bar_home_description_format = 2131492869; 
	public static final int abc_action_bar_home_subtitle_description_format = 2131492870;
	public static final int abc_action_bar_up_description = 2131492866;
	public static final int abc_action_menu_overflow_description = 2131492867;
	/**
	 * Declaration order does not follow the numeric order. This value is the lowest in the block,
	 * yet it sits below entries with higher values. Lookup goes only by number, so fields can be
	 * reordered or regrouped freely as long as each keeps its own value.
	 */
	public static final int abc_action_mode_done = 2131492864;
	public static final int abc_activity_chooser_view_see_all = 2131492878;
	public static final int abc_activitychooserview_choose_application = 2131492877;
	public static final int abc_search_hint = 2131492872;
	public static final int abc_searchview_description_clear = 2131492874;
	public static final int abc_searchview_description_query = 2131492873;
	public static final int abc_searchview_description_search = 2131492871;
	public static final int abc_searchview_description_submit = 2131492875;
	public static final int abc_searchview_description_voice = 2131492876;
	public static final int abc_shareactionprovider_share_with = 2131492880;
	public static final int abc_shareactionprovider_share_with_application = 2131492879;
	public static final int abc_toolbar_collapse_description = 2131492868;
    /*******************************其他***********************************************************/
	public static final int app_name = 2131492881;
    public static final int hello_world = 2131492882;
    public static final int action_settings = 2131492883;
    /*******************************底部菜单*******************************************************************/
    public static final int publish = (int) 2131492884;
    public static final int publishing = (int) 2131492885;
    public static final int message = (int) 2131492886;
    public static final int cart = (int) 2131492887;
    public static final int seka = (int) 2131492888;
    public static final int clear = (int) 2131492889;
    /********************************首页菜单*******************************************************************/
    public static final int complete = (int) 2131492890;
    public static final int have_no_cart = (int) 2131492891;
    public static final int myinfo = (int) 2131492892;
    public static final int roborder = (int) 2131492893;
    public static final int replyneed = (int) 2131492894;
    public static final int delete = (int) 2131492895;
    public static final int delete_comfire = (int) 2131492896;
    public static final int detail = (int) 2131492897;
    public static final int productcategory_hint = (int) 2131492898;
    public static final int input_num_hint = (int) 2131492899;
    public static final int productweight_hint = (int) 2131492900;
    public static final int productcomposition_hint = (int) 2131492901;
    public static final int producttitle = (int) 2131492902;
    public static final int producttitle_s = (int) 2131492903;
    public static final int productcategory = (int) 2131492904;
    public static final int productcategory_s = (int) 2131492905;
    public static final int purchase_num_s_s = (int) 2131492906;
    public static final int productunit = (int) 2131492907;
    public static final int productunit_s = (int) 2131492908;
    public static final int productnum_s = (int) 2131492909;
    public static final int productprice_s_s = (int) 2131492910;
    public static final int productprice_s_s_s = (int) 2131492911;
    public static final int productsazhi = (int) 2131492912;
    public static final int productsazhi_s = (int) 2131492913;
    public static final int productwidth = (int) 2131492914;
    public static final int productwidth_s = (int) 2131492915;
    public static final int productweight = (int) 2131492916;
    public static final int productweight_s = (int) 2131492917;
    public static final int productnote = (int) 2131492918;
    public static final int productnote_s = (int) 2131492919;
    public static final int exampletitle = (int) 2131492920;
    public static final int producthave = (int) 2131492921;
    public static final int producthave_s = (int) 2131492922;
    public static final int productvoice = (int) 2131492923;
    public static final int money_s = (int) 2131492924;
    public static final int money_s_s = (int) 2131492925;
    public static final int total_money_s = (int) 2131492926;
    public static final int product_color = (int) 2131492927;
    public static final int productcolor_s = (int) 2131492928;
    public static final int product_numble = (int) 2131492929;
    public static final int product_weight_unit = (int) 2131492930;
    public static final int product_width_unit = (int) 2131492931;
    public static final int product_shazhi_unit = (int) 2131492932;
    public static final int suresend = (int) 2131492933;
    public static final int next = (int) 2131492934;
    public static final int next_tab = (int) 2131492935;
    public static final int exit = (int) 2131492936;
    public static final int txtsave = (int) 2131492937;
    public static final int ordertitle = (int) 2131492938;
    public static final int ordertotal = (int) 2131492939;
    public static final int productnum = (int) 2131492940;
    public static final int userinfocheck = (int) 2131492941;
    public static final int account_balance = (int) 2131492942;
    public static final int newregistertitle = (int) 2131492943;
    public static final int colorcard = (int) 2131492944;
    public static final int selecttitle = (int) 2131492945;
    public static final int delusername = (int) 2131492946;
    public static final int deltelnum = (int) 2131492947;
	public static final int delzip = (int) 2131492948;
	public static final int deladdress = (int) 2131492949;
	public static final int deldetail = (int) 2131492950;
	public static final int productinfo = (int) 2131492951;
	public static final int edit = (int) 2131492952;
	public static final int samplesend = (int) 2131492953;
	public static final int expressname = (int) 2131492954;
	public static final int expressway = (int) 2131492955;
	public static final int not_login = (int) 2131492956;
	public static final int useraccount = (int) 2131492957;
	public static final int hadsawsample = (int) 2131492958;
	public static final int productno = (int) 2131492959;
	public static final int productprice = (int) 2131492960;
	public static final int points = (int) 2131492961;
	public static final int coupon = (int) 2131492962;
	public static final int myaccount = (int) 2131492963;
	public static final int pointunit = (int) 2131492964;
	public static final int couponunit = (int) 2131492965;
	public static final int moneyunit = (int) 2131492966;
	public static final int pointdetail = (int) 2131492967;
	public static final int pointsrule = (int) 2131492968;
	public static final int mypoints = (int) 2131492969;
	public static final int text_ack_msg = (int) 2131492970;
	public static final int text_delivered_msg = (int) 2131492971;
	public static final int back = (int) 2131492972;
	public static final int save = (int) 2131492973;
	public static final int button_pushtotalk = (int) 2131492974;
	public static final int button_send = (int) 2131492975;
	public static final int attach_smile = (int) 2131492976;
	public static final int attach_picture = (int) 2131492977;
	public static final int attach_take_pic = (int) 2131492978;
	public static final int attach_product = (int) 2131492979;
	public static final int attach_location = (int) 2131492980;
	public static final int attach_file = (int) 2131492981;
	public static final int attach_voice_call = (int) 2131492982;
	public static final int attach_video_call = (int) 2131492983;
	public static final int user_card = (int) 2131492984;
	public static final int move_up_to_cancel = (int) 2131492985;
	public static final int release_to_cancel = (int) 2131492986;
	public static final int send_fail = (int) 2131492987;
	public static final int delete_message = (int) 2131492988;
	public static final int copy_message = (int) 2131492989;
	public static final int delete_voice = (int) 2131492990;
	public static final int delete_video = (int) 2131492991;
	public static final int resend = (int) 2131492992;
	public static final int confirm_resend = (int) 2131492993;
	public static final int connect_failuer_toast = (int) 2131492994;
	public static final int network_unavailable = (int) 2131492995;
	public static final int copy = (int) 2131492996;
	public static final int forward = (int) 2131492997;
	public static final int button_logout = (int) 2131492998;
	public static final int button_uploadlog = (int) 2131492999;
	public static final int ok = (int) 2131493000;
	public static final int cancel = (int) 2131493001;
	public static final int prompt = (int) 2131493002;
	public static final int clear_records = (int) 2131493003;
	public static final int clear_all_records = (int) 2131493004;
	public static final int location_recv = (int) 2131493005;
	public static final int location_message = (int) 2131493006;
	public static final int recording_video = (int) 2131493007;
	public static final int location_prefix = (int) 2131493008;
	public static final int picture = (int) 2131493009; 
	public static final int video = (int) 2131493010;
	public static final int file = (int) 2131493011;
	public static final int voice_call = (int) 2131493012;
    public static final int button_cancel = (int)2131493013;
    public static final int button_save = (int)2131493014;
    public static final int button_search = (int)2131493015;
    public static final int button_add =(int) 2131493016;
    public static final int search_header = (int)2131493017;
    public static final int recoding_fail = (int)2131493018;
    public static final int select_contacts = (int)2131493019;
    public static final int confirm_forward_to= (int)2131493020; 
    public static final int logout = (int)2131493021;
    public static final int logout_comfire = (int)2131493022; 
    public static final int logout_hint = (int)2131493023;
    public static final int exit_group_hint = (int)2131493024;
	public static final int dissolution_group_hint = (int)2131493025;
	public static final int exit_group = (int)2131493026;
	public static final int connect_conflict = (int)2131493027;
	public static final int em_user_remove = (int)2131493028;
	/*************************************底部菜单**********************************************************/
	public static final int set = (int)2131493029;
	/**
	 * This value is one higher than the value of the next field, notify, so the two IDs are
	 * swapped compared with their line order. Every ID in the class must stay unique. If two
	 * fields shared a value, both would resolve to the same text, and nothing at compile time
	 * would report it.
	 */
	public static final int newnotify = (int)2131493031;
	public static final int notify = (int)2131493030;
	public static final int voice = (int)2131493032;
	public static final int shake = (int)2131493033;
	public static final int chatset = (int)2131493034;
	public static final int yangshengqi = (int)2131493035;
	public static final int book_black = (int)2131493036;
	public static final int session = (int)2131493037;
	public static final int address_book = (int)2131493038;
	public static final int setting = (int)2131493039;
	public static final int now_refresh_list = (int)2131493040;
	
	
	/**
	 * From this field down to the end of the cast section, each value is exactly one more than the
	 * one above, apart from a few swapped pairs noted below. When adding a string, take a number
	 * that no field here uses yet and that the resource table assigns to the new entry. Do not
	 * pick the next free integer by reading this file alone.
	 */
	public static final int Application_and_notify = (int)2131493041;
	public static final int group_chat = (int)2131493042;
	public static final int add_friend = (int)2131493043;
	public static final int search = (int)2131493044;
	public static final int black_item = (int)2131493045;
	public static final int diagnose = (int)2131493046;
	public static final int Current_version = (int)2131493047;
	public static final int Not_Set = (int)2131493048;
	public static final int Upload_the_log = (int)2131493049;
	public static final int The_new_group_chat = (int)2131493050;
	public static final int group_name = (int)2131493051;
	public static final int Group_chat_profile = (int)2131493052;
	public static final int Whether_the_public = (int)2131493053;
	public static final int Open_group_members_invited = (int)2131493054;
	/**
	 * The tab between "int" and the name is only whitespace and does not change the declaration.
	 * Some trailing comments give the Chinese text the string is expected to hold. The text
	 * actually shown comes from the resource file, not from these comments, so a mismatch shows up
	 * only at runtime.
	 */
	public static final int	Open_group_chat = (int)2131493055;//群开公聊
	public static final int blacklist = (int)2131493056;//黑名单
	public static final int Empty_the_chat_record = (int)2131493057;//清空聊天记录
	public static final int Shielding_of_the_message = (int)2131493058;//屏蔽群消息	
	public static final int The_dissolution_of_chatting = (int)2131493059;////解散聊天组
	public static final int Select_the_contact = (int)2131493060;//选择联系人
	public static final int Group_chat_information = (int)2131493061;//交谈信息
	public static final int Group_of_Lord = (int)2131493062;//群主
	public static final int Introduction = (int)2131493063;//简介
	public static final int To_join_the_chat = (int)2131493064;//加入聊天
	public static final int login = (int)2131493065;//登录
	public static final int user_name = (int)2131493066;//用户名
	public static final int password = (int)2131493067;//密码
	public static final int getcode = (int)2131493068;//获取验证码
	public static final int register = (int)2131493069;//注册
	public static final int confirmpassword = (int)2131493070;//确认密码
	public static final int downwaiting = (int)2131493071;//请等待
	public static final int mute = (int)2131493072;//静音
	public static final int Hands_free = (int)2131493073;//免提
	public static final int hang_up = (int)2131493074;//挂断
	public static final int answer = (int)2131493075;//接听
	public static final int unable_to_connect = (int)2131493076;//无法连接至聊天服务器
	public static final int newchat = (int)2131493077;//新聊天p
	public static final int agree = (int)2131493078;//同意
	/**
	 * This field and Group_chat on the next line have swapped values. This field has the higher
	 * number even though it is declared first. Keep the pairing as it is, because each name must
	 * stay bound to the ID the resource table gives that entry.
	 */
	public static final int not_download = (int)2131493080;//尚未下载(存在于中括号内)
	public static final int Group_chat = (int)2131493079;//群聊
	/**
	 * This is the same kind of swap as the pair above: is_down_please_wait holds the higher number
	 * and Please_enter_a_username the lower. Swapping them to match the line order would make each
	 * name resolve to the other's text.
	 */
	public static final int	 is_down_please_wait = (int)2131493082;//正在下载，请稍后点击
	public static final int Please_enter_a_username = (int)2131493081;//请输入用户名
	public static final int Exit_the_group_chat = (int)2131493083;//退出组聊天
	public static final int not_add_myself = (int)2131493084;//自己不能添加
	public static final int This_user_is_already_your_friend = (int)2131493085;//该用户已经是你的朋友
	public static final int Add_a_friend = (int)2131493086;//添加朋友
	public static final int send_successful = (int)2131493087;//发送请求成功
	public static final int Request_add_buddy_failure = (int)2131493088;//请求添加好友失败
	public static final int Network_error = (int)2131493089;//“网络不可用
	public static final int	Making_sure_your_location = (int)2131493090;//正在确定你的位置
	public static final int please_check = (int)2131493091;//请检查网络
	public static final int	 expression = (int)2131493092;//"表情
	public static final int Removed_from_the_failure = (int)2131493093;//从群中移除失败
	public static final int	call_duration = (int)2131493094;//通话时间
	public static final int	Refused = (int)2131493095;//拒绝
	public static final int	The_other_party_has_refused_to = (int)2131493096;//对方已经拒绝您的请求
	public static final int	The_other_is_not_online = (int)2131493097;//对方不在线
	public static final int	The_other_is_on_the_phone = (int)2131493098;//对方正在忙
	public static final int	The_other_party_did_not_answer = (int)2131493099;//对方正在配置参数
	public static final int	did_not_answer = (int)2131493100;//未接通
	public static final int	Has_been_cancelled = (int)2131493101;//已被取消
	public static final int	unable_to_get_loaction = (int)2131493102;//暂时无法获取你的地址
	public static final int	not_connect_to_server = (int)2131493103;//没有连接到服务器
	public static final int	sd_card_does_not_exist = (int)2131493104;//sd不存在
	public static final int	cant_find_pictures = (int)2131493105;//找不到图像
	public static final int	File_does_not_exist = (int)2131493106;//文件不存在
	public static final int	The_file_is_not_greater_than_10_m = (int)2131493107;//文件不得大于10M
	public static final int	Whether_to_empty_all_chats = (int)2131493108;//清空所有聊天记录吗?
	public static final int	Send_voice_need_sdcard_support = (int)2131493109;//发送语音需要sd卡支持
	public static final int	Recording_without_permission = (int)2131493110;//未录音权限
	public static final int	The_recording_time_is_too_short = (int)2131493111;//录音时间太短
	public static final int	send_failure_please = (int)2131493112;//发送失败时，请检查网络
	public static final int	Move_into_blacklist_success = (int)2131493113;//移入黑名单成功
	public static final int	Move_into_blacklist_failure = (int)2131493114;//移入黑名单失败
	public static final int	you_are_group = (int)2131493115;//您是群成员
	public static final int	the_current_group = (int)2131493116;//目前在组
	public static final int	Cant_chat_with_yourself = (int)2131493117;//不能与自己聊天
	public static final int	deleting = (int)2131493118;//删除
	public static final int	Delete_failed = (int)2131493119;//删除失败
	public static final int	Is_moved_into_blacklist = (int)2131493120;//移入黑名单
	public static final int	Log_uploaded_successfully = (int)2131493121;//日志上传成功
	public static final int	Log_Upload_failed = (int)2131493122;//日志上传失败
	public static final int	get_failed_please_check = (int)2131493123;//获取失败，请检查网络
	public static final int	people = (int)2131493124;//人
	public static final int	being_added = (int)2131493125;//被添加
	public static final int	is_quit_the_group_chat = (int)2131493126;//是退出团队聊天
	public static final int	chatting_is_dissolution = (int)2131493127;//聊天是解散(存在于中括号内)
	public static final int	 are_empty_group_of_news = (int)2131493128;//清空团队信息
	public static final int	is_modify_the_group_name = (int)2131493129;//确认修改群名称
	public static final int	Modify_the_group_name_successful = (int)2131493130;//修改群名称成功
	public static final int	change_the_group_name_failed_please = (int)2131493131;//更改组名失败，请稍后重试
	public static final int	Are_moving_to_blacklist = (int)2131493132;//是否移动到黑名单
	public static final int	failed_to_move_into = (int)2131493133;//移入黑名单失败
	public static final int	Exit_the_group_chat_failure = (int)2131493134;//退出组聊天失败
	public static final int	Dissolve_group_chat_tofail = (int)2131493135;//解散群聊天了
	public static final int	Add_group_members_fail = (int)2131493136;//添加组成员失败
	public static final int	Is_unblock = (int)2131493137;//是解除屏蔽
	public static final int	remove_group_of = (int)2131493138;//删除组的
	public static final int	group_is_blocked = (int)2131493139;//群不被屏蔽
	public static final int	group_of_shielding = (int)2131493140;//团体屏蔽
	public static final int	 sure_to_empty_this = (int)2131493141;//确定要清空这chatting_is_dissolution
	public static final int	The_delete_button_is_clicked = (int)2131493142;//删除按钮被点击
	public static final int	Add_a_button_was_clicked = (int)2131493143;//添加按钮被点击
	public static final int	not_delete_myself = (int)2131493144;//不能删除自己
	public static final int	Are_removed = (int)2131493145;//被删除
	public static final int	confirm_the_members = (int)2131493146;//确认组成员
	public static final int	Failed_to_get_group_chat_information = (int)2131493147;//聊天组信息获取失败
	public static final int	Is_sending_a_request = (int)2131493148;//正在发送请求
	public static final int	Request_to_join = (int)2131493149;//要求加入组聊天
	public static final int	send_the_request_is = (int)2131493150;//正在将请求发送给所有者
	public static final int	Join_the_group_chat = (int)2131493151;//加入一个组聊天
	public static final int	Failed_to_join_the_group_chat = (int)2131493152;//加入群聊时失败
	public static final int	temporary_does_not = (int)2131493153;//暂时无法加入新的组聊天，请稍后再试
	public static final int	Video_footage = (int)2131493154;//视频片段
	public static final int	User_name_cannot_be_empty = (int)2131493155;//用户名不能为空
	public static final int	Password_cannot_be_empty = (int)2131493156;//密码不能为空
	public static final int	please_set_the_current = (int)2131493157;
	public static final int	Is_landing = (int)2131493158;
	public static final int	list_is_for = (int)2131493159;//列表中...
	public static final int	login_failure_failed = (int)2131493160;
	public static final int	Login_failed = (int)2131493161;//登陆失败
	public static final int	invalid_user_password = (int)2131493162;
	public static final int	receive_the_passthrough = (int)2131493163;//接收透传
	public static final int	have_you_removed = (int)2131493164;//被删除
	public static final int	Less_than_chat_server_connection = (int)2131493165;//聊天服务器并不是连接
	public static final int	the_current_network = (int)2131493166;//目前的网络
	public static final int	Invite_you_to_join_a_group_chat = (int)2131493167;//邀请您加入一个组聊天
	public static final int	Agreed_to_your_group_chat_application = (int)2131493168;//被请求加入聊天组
	public static final int	Logoff_notification = (int)2131493169;//注销通知
	public static final int	Remove_the_notification = (int)2131493170;//删除批准通知
	public static final int	Group_name_cannot_be_empty = (int)2131493171;//组名不能为空
	public static final int	Is_to_create_a_group_chat = (int)2131493172;//现在创建聊天群
	public static final int	Failed_to_create_groups = (int)2131493173;//无法创建新的组
	public static final int	The_video_to_start = (int)2131493174;//录制视频至少需要2秒钟
	public static final int	Whether_to_send = (int)2131493175;//是否发送
	public static final int	Open_the_equipment_failure = (int)2131493176;//打开设备失败
	public static final int	Confirm_password_cannot_be_empty = (int)2131493177;//确认密码不能为空
	public static final int	Two_input_password = (int)2131493178;//两个输入的密码是不一样的
	public static final int	Is_the_registered = (int)2131493179;//是已注册的用户名
	public static final int	Registered_successfully = (int)2131493180;//注册成功
	public static final int	network_anomalies = (int)2131493181;//网络异常，请检查网络
	public static final int	User_already_exists = (int)2131493182;//用户已存在
	public static final int	registration_failed_without_permission = (int)2131493183;//注册失败，无权限
	public static final int	Registration_failed = (int)2131493184;//注册失败
	public static final int	Are_logged_out = (int)2131493185;//正在注销
	public static final int	Download_the_pictures = (int)2131493186;//下载图片...(存在于中括号内)
	public static final int	Download_the_pictures_new = (int)2131493187;//下载图片...点击重试
	public static final int	Failed_to_download_file = (int)2131493188;//下载文件失败，点击重试
	public static final int	Version_number_is_wrong = (int)2131493189;//版本号错误
	public static final int	Are_connected_to_each_other = (int)2131493190;//连接到彼此
	public static final int	Is_not_yet_connected_to_the_server = (int)2131493191;//尚未连上服务器
	public static final int	have_connected_with = (int)2131493192;//连接
	public static final int	In_the_call = (int)2131493193;//通话中
	public static final int	The_other_party_refused_to_accept = (int)2131493194;//对方拒绝接受
	public static final int	Connection_failure = (int)2131493195;//连接失败
	public static final int	The_other_party_is_not_online = (int)2131493196;//对方已经离线
	public static final int	The_other_is_on_the_phone_please = (int)2131493197;//对方正在通话中，请稍后再拨！
	public static final int	The_other_is_hang_up = (int)2131493198;//对方已经挂断
	public static final int	The_other_party_did_not_answer_new = (int)2131493199;//对方未应答，请稍后再拨
	public static final int	Into_the_blacklist = (int)2131493200;//移入黑名单
	public static final int	Have_downloaded = (int)2131493201;//已下载
	public static final int	Did_not_download = (int)2131493202;//尚未下载
	public static final int	Has_agreed_to_your_friend_request = (int)2131493203;//朋友请求批准
	public static final int	Request_to_add_you_as_a_friend = (int)2131493204;//请求添加您为好友
	public static final int	Apply_to_the_group_of = (int)2131493205;//申请一个组的
	public static final int	Has_agreed_to = (int)2131493206;//已同意
	public static final int	Has_refused_to = (int)2131493207;//已拒绝
	public static final int	Are_agree_with = (int)2131493208;//同意
	public static final int	Agree_with_failure = (int)2131493209;//同意失败
	public static final int	Is_download_voice_click_later = (int)2131493210;//尚未下载（存在于中括号内）语音点击后再试
	public static final int	Send_the_following_pictures = (int)2131493211;//发送下列图片
	/**
	 * From here on, the (int) cast is left out. The type and value of the constant are the same as
	 * in the casted fields above, so the two styles can sit side by side.
	 */
	public static final int	search_new = 2131493212;//搜索
	public static final int	Delete_the_contact = 2131493213;//删除联系人
	public static final int	Move_into_the_blacklist_new = 2131493214;//移动到黑名单
	public static final int	Change_the_group_name = 2131493215;//更改组名
	public static final int	The_dissolution_of_chatting_new = 2131493216;//解散聊天组
	public static final int	addcart = 2131493217;//添加到购物车
	public static final int	have_no_session = 2131493218;//还没有聊天记录
	public static final int	sdcard_is_unavalible = 2131493219;//SD卡不处于挂载状态
	public static final int	fennerix = 2131493220;
	public static final int	upload_request = 2131493221;//上传中请稍后...
	public static final int	upload_order_request = 2131493222;//正在提交你的订单...
	public static final int	upload = 2131493223;//取消
	public static final int	upload_success = 2131493224;//上传成功
	public static final int	upload_failed = 2131493225;//上传失败
	public static final int	order_total = 2131493226;//总订单
	public static final int	order_unpay = 2131493227;//待付款
	public static final int	order_undelivery = 2131493228;//待发货
	public static final int	order_unreceiver = 2131493229;//待收货
	public static final int	order_uncomment = 2131493230;//待评价
	public static final int	pick_photo = 2131493231;//相册
	public static final int my_order= 2131493232;//我的订单
	public static final int my_account= 2131493233;//我的帐户
	public static final int my_favorite= 2131493234;//我的收藏
	public static final int my_publish= 2131493235;//我的发布
	public static final int my_hadsawsample= 2131493236;//我的看过的样品
	public static final int my_address= 2131493237;//我的地址	
	public static final  int feedback= 2131493238;//意见反馈
	public static final  int about= 2131493239;//关于我们
	public static final  int modify_password= 2131493240;//修改密码
	public static final  int update= 2131493241;//更新
	public static final  int check_update= 2131493242;//检查更新
	public static final  int check_update_ing= 2131493243;//正在检查更新
	public static final  int check_update_failed= 2131493244;//检查更新失败
	public static final  int version_is_neweast= 2131493245;//已经是最新版本
	public static final  int submit= 2131493246;//提交
	public static final  int submit_s= 2131493247;//正在提交
	public static final  int clear_s= 2131493248;//正在清除
	public static final  int delete_s= 2131493249;//删除
	public static final  int submit_success= 2131493250;//提交成功
	public static final  int submit_failed= 2131493251;//提交失败
	public static final  int submit_order= 2131493252;//提交订单
	public static final  int submit_seka= 2131493253;//提交寻版
	public static final  int need_info= 2131493254;//备注
	public static final  int product_recommend= 2131493255;//为你推荐
	public static final  int customer_service= 2131493256;//联系客服
	public static final  int add_to_cart= 2131493257;//添加到购物车
	public static final  int add_to_sample= 2131493258;//加入样品
	public static final  int add_sample_success= 2131493259;//加入样品成功，可在我的样品中查看
	public static final  int add_cart_success= 2131493260;//加入购物车成功，请在购物车中查看或编辑
	public static final  int product_detail= 2131493261;//产品详情
	/**
	 * before_yesterday is one higher than yesterday on the next line. The pair is reversed
	 * relative to its declaration order, and the names must keep these exact numbers.
	 */
	public static final  int before_yesterday= 2131493263;//前天
	public static final  int yesterday= 2131493262;//昨天
	public static final  int price_tip= 2131493264;//报价
	public static final  int load_more_comment= 2131493265;//查看更多评论
	public static final  int width= 2131493266;//幅宽
	public static final  int weight= 2131493267;//克重
	public static final  int price= 2131493268;//单价
	public static final  int composition= 2131493269;//成分
	/**
	 * color and name are swapped in value, with color holding the higher ID. The same reversal
	 * occurs for color_out_of_range and please_input_color_and_num just below. Each name follows
	 * its table entry, not the order of the lines.
	 */
	public static final  int color= 2131493271;//颜色
	public static final  int name= 2131493270;//名称
	public static final  int color_out_of_range= 2131493273;//颜色编码数量超出限制
	public static final  int please_input_color_and_num= 2131493272;//请填写颜色或数量
	public static final  int view_delivery= 2131493274;//查看物流
	public static final  int pay= 2131493275; // 支付
	public static final  int comment= 2131493276; // 评论
	public static final  int state_finish= 2131493277;
	public static final  int order_product_count= 2131493278;
	public static final  int order_id= 2131493279;
	public static final  int order_time= 2131493280;
	public static final  int num= 2131493281;
	public static final  int select_color= 2131493282;
	public static final  int order_note= 2131493283;
	public static final  int need_num= 2131493284;
	public static final  int select_express= 2131493285;
	public static final  int submit_order_success= 2131493286;
	public static final  int submit_sample_success= 2131493287;
	public static final  int comfirm= 2131493288;
	public static final  int default_address= 2131493289;
	public static final  int set_default_address= 2131493290;
	public static final  int address_list= 2131493291;
	public static final  int address_manager= 2131493292;
	public static final  int add_address= 2131493293;
	public static final  int add_new_address= 2131493294;
	public static final  int modify_address= 2131493295;
	public static final  int modify= 2131493296;
	/**
	 * setting_address_ing holds the higher number and delete_address_ing the lower, again the
	 * reverse of the line order.
	 */
	public static final  int setting_address_ing= 2131493298;
	public static final  int delete_address_ing= 2131493297;
	public static final  int need_add_detail_hint= 2131493299;
	public static final  int tips_upload_picture= 2131493300;
	public static final  int tips_input_buy_num= 2131493301;
	public static final  int tips_empty_deliver_name= 2131493302;
	public static final  int tips_empty_diliver_tel= 2131493303;
	public static final  int tips_empty_diliver_detail= 2131493304;
	public static final  int tips_add_address_success= 2131493305;
	public static final  int tips_delete_address_sucess= 2131493306;
	public static final  int tips_set_default_address_success= 2131493307;
	public static final  int tips_modify_address_success= 2131493308;
	public static final  int tips_at_least_select_one_picture= 2131493309;
	public static final  int tips_must_have_a_deliver= 2131493310;
	public static final  int tips_must_have_express= 2131493311;
	public static final  int fabric_category= 2131493312;
	public static final  int pay_order= 2131493313;
	public static final  int pay_order_id= 2131493314;
	public static final  int pay_order_money= 2131493315;
	public static final  int pay_balance= 2131493316;
	public static final  int pay_need_pay= 2131493317;
	public static final  int pay_type_ali= 2131493318;
	public static final  int pay_type_ali_summary= 2131493319;
	public static final  int pay_type_bank= 2131493320;
	public static final  int pay_type_bank_summary= 2131493321;
	public static final  int pay_type_weixin= 2131493322;
	public static final  int pay_type_weixin_summary= 2131493323;
	public static final  int pay_comfire= 2131493324;
	public static final  int double_tap_to_exit= 2131493325;
	public static final  int pay_success= 2131493326;
	public static final  int pay_comfile_ing= 2131493327;
	public static final  int pay_failed= 2131493328;
	public static final  int tel_can_not_null= 2131493329;
	public static final  int tel_is_invalid= 2131493330;
	public static final  int code_can_not_null= 2131493331;
	public static final  int empty_cart= 2131493332;
	public static final  int empty_seka= 2131493333;
	public static final  int empty_order= 2131493334;
	public static final  int empty_message= 2131493335;
	public static final  int empty_publish= 2131493336;
	public static final  int empty_need_product= 2131493337;
	public static final  int empty_pointsdetail= 2131493338;
	public static final  int empty_saw_sample= 2131493339;
	public static final  int empty_diliver= 2131493340;
	public static final  int network_error= 2131493341;//网络已断开
	public static final  int reload= 2131493342;//点击重试
	public static final  int forget_password= 2131493343;//忘记密码
	public static final  int reset_password= 2131493344;//设置新密码
	public static final  int reset_password_success= 2131493345;//重置密码成功
	public static final  int reset_password_failed= 2131493346;//重置密码失败
	public static final  int free_register= 2131493347;//免费注册
	/**
	 * fennerix_protocol and agree_protocol are declared in the reverse order of their values. Only
	 * the name-to-number binding matters for lookup.
	 */
	public static final  int fennerix_protocol= 2131493349;//用户协议
	public static final  int agree_protocol= 2131493348;//同意协议
	public static final  int fennerix_will_not_disclose_account= 2131493350;
	public static final  int type_telnum= 2131493351;//输入手机号
	public static final  int must_agree_protocol= 2131493352;//仔细阅读隐私保护和用户协议并点击同意
	/**
	 * The trailing note describes a password rule of 6 to 16 characters. This is the hint text
	 * shown to the user. Nothing in this class checks input against it, so any validation has to
	 * be done where the input is read.
	 */
	public static final  int hint_password= 2131493353;//至少要有一个数字，一个字母，要求6-16位
	public static final  int hint_code= 2131493354;//点击获取
	public static final  int code_tips= 2131493355;
	public static final  int password_tips= 2131493356;
	public static final  int haved_send_tel_verify= 2131493357;
	public static final  int after_secends_reget_code= 2131493358;
	public static final  int getcode_again= 2131493359;
	public static final  int paizhao_fennerix= 2131493360;
	public static final  int get_code= 2131493361;//获取验证码
	public static final  int current_password= 2131493362;//当前密码
	public static final  int new_password= 2131493363;//新密码
	public static final  int comfire_password= 2131493364;//重复密码
	public static final  int current_password_can_not_null= 2131493365;//当前密码不能为空
	public static final  int new_password_can_not_null= 2131493366;//新密码不能为空
	public static final  int password_invalid= 2131493367;//密码是6-16为数字，字母或下划线组成
	public static final  int password_inconsistent= 2131493368;//密码不一致
	public static final  int modify_password_success= 2131493369;//修改密码成功
	public static final  int modify_password_failed= 2131493370;//修改密码失败
	public static final  int feedback_hint= 2131493371;//请写下您的宝贵意见 或者建议！
	public static final  int feedback_toast= 2131493372;//请留下您的联系方式
	public static final  int feedback_success= 2131493373;//提交成功，感谢您的反馈 ，我们会尽快处理
	public static final  int repwd_telnum= 2131493374;//请输入与注册手机一致的手机号
	public static final  int comment_product= 2131493375;//发表评价
	public static final  int service_attitude= 2131493376;
	public static final  int delivery_speed= 2131493377;
	public static final  int comment_hint= 2131493378;
	public static final  int add_image= 2131493379;
	public static final  int comment_success= 2131493380;
	public static final  int comment_count= 2131493381;
	public static final  int delivery_info= 2131493382;//物流信息
	public static final  int product_info= 2131493383;//商品信息
	public static final  int other_info= 2131493384;//其他信息
	public static final  int pay_money= 2131493385;//支付金额
	public static final  int return_goods= 2131493386;//退款/退货
	public static final  int return_goods_tips= 2131493387;//查看退/货信息
	public static final  int return_goods_state_checking= 2131493388;//审核中
	public static final  int cancel_order= 2131493389;//取消订单
	public static final  int contact_seller= 2131493390;//联系卖家
	/**
	 * The 15 to 400 character range in the note is display text only. Enforcing it is up to the
	 * screen that collects the reason.
	 */
	public static final  int return_reason_hint= 2131493391;//请输入15-400字的退款、退货理由
	public static final  int delivery_state= 2131493392;//物流状态
	public static final  int sample_state_sended= 2131493393;
	public static final  int sample_state_nosend= 2131493394;
	public static final  int my_avatar= 2131493395;//我的头像
	public static final  int nickname= 2131493396;//昵称
	public static final  int nickname_tips= 2131493397;//请设置中文昵称
	public static final  int setting_myinfo= 2131493398;//个人资料
	public static final  int modify_nickname= 2131493399;//修改昵称
	public static final  int please_input_nickname= 2131493400;//请输入昵称
	public static final  int modify_nicname_success= 2131493401;//修改名字成功
	public static final  int modify_avatar_success= 2131493402;//修改头像成功
	public static final  int get_fabric_category_failed= 2131493403;//获取专辑分类失败
	/*********************************推送***********************************************************/
	public static final  int new_push_notification_title= 2131493404;//新订单通知
	public static final  int new_push_notification_ticker= 2131493405;//您有一个新的订单！
	/**
	 * According to the trailing note, the shown message puts an order serial number in the middle
	 * of the text. Any code that uses this ID has to supply that value when it builds the message,
	 * for example through the format arguments of getString. Otherwise the text is shown without
	 * the number.
	 */
	public static final  int new_push_notification_content= 2131493406;//您有一个新的流水号为："+content+"的订单！
	public static final  int network_connection_error= 2131493407;//网络无连接，网络异常
	public static final  int network_connection_timeout= 2131493408;//已与网失去连接，网络超时
	public static final  int invalid_token= 2131493409;//token失效，请重新登录
	public static final  int undo= 2131493410;//取消
	public static final  int move_up_to_cancel_record= 2131493411;//取消录音
	public static final  int release_to_cancel_record= 2131493412;//释放可以取消录音
	public static final  int order_total_money= 2131493413;//商品总价
	public static final  int transaction_info= 2131493414;//成交信息
	public static final  int order_detail= 2131493415;//订单详情
	/**
	 * This is the highest ID in the class. When the resource table adds a string, the new field
	 * must take the exact ID the table assigns, which is not necessarily the next number after
	 * this one.
	 */
	public static final  int order_info= 2131493416;//订单信息
	//CHECKSTYLE:ON
}
