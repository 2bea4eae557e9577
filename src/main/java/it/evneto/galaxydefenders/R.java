package it.evneto.galaxydefenders;

public final class R {
    public static final class anim {
        public static final int disappear=0x7f040000;
        public static final int grow_from_bottom=0x7f040001;
        public static final int grow_from_bottomleft_to_topright=0x7f040002;
        public static final int grow_from_bottomright_to_topleft=0x7f040003;
        public static final int grow_from_top=0x7f040004;
        public static final int grow_from_topleft_to_bottomright=0x7f040005;
        public static final int grow_from_topright_to_bottomleft=0x7f040006;
        public static final int pump_bottom=0x7f040007;
        public static final int pump_top=0x7f040008;
        public static final int rail=0x7f040009;
        public static final int shrink_from_bottom=0x7f04000a;
        public static final int shrink_from_bottomleft_to_topright=0x7f04000b;
        public static final int shrink_from_bottomright_to_topleft=0x7f04000c;
        public static final int shrink_from_top=0x7f04000d;
        public static final int shrink_from_topleft_to_bottomright=0x7f04000e;
        public static final int shrink_from_topright_to_bottomleft=0x7f04000f;
    }
    public static final class animator {
        public static final int menace=0x7f050000;
    }
    public static final class attr {
        /**  Style of the buttons in a button bar. 
          */
        public static final int buttonBarButtonStyle=0x7f010001;
        /**  Default button bar style. 
          */
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int aqua=0x7f07000a;
        /**  Black. 
         */
        public static final int black=0x7f070010;
        public static final int black_30=0x7f070011;
        public static final int black_overlay=0x7f070000;
        public static final int blue=0x7f07000e;
        public static final int fuchsia=0x7f070003;
        public static final int gray=0x7f070006;
        public static final int green=0x7f07000d;
        public static final int lime=0x7f07000b;
        public static final int maroon=0x7f070009;
        public static final int navy=0x7f07000f;
        public static final int olive=0x7f070007;
        public static final int orange=0x7f070014;
        public static final int orange_50=0x7f070015;
        public static final int purple=0x7f070008;
        public static final int red=0x7f070004;
        public static final int silver=0x7f070005;
        public static final int teal=0x7f07000c;
        public static final int transparent=0x7f070012;
        public static final int white=0x7f070001;
        public static final int yellow=0x7f070002;
        public static final int yellow_50=0x7f070013;
    }
    public static final class dimen {
        /**  Default screen margins. 
     */
        public static final int activity_horizontal_margin=0x7f080000;
        /**  Default screen margins. 
     */
        public static final int activity_vertical_margin=0x7f080001;
        /**  Default menu text. 
         */
        public static final int menu_text=0x7f080002;
    }
    public static final class drawable {
        public static final int ac_logo=0x7f020000;
        public static final int action_item_btn=0x7f020001;
        public static final int action_item_selected=0x7f020002;
        public static final int agent_biotech_lvl1=0x7f020003;
        public static final int agent_biotech_lvl2=0x7f020004;
        public static final int agent_guide=0x7f020005;
        public static final int agent_guide1=0x7f020006;
        public static final int agent_hulk_lvl1=0x7f020007;
        public static final int agent_hulk_lvl2=0x7f020008;
        public static final int agent_infiltrator_lvl1=0x7f020009;
        public static final int agent_infiltrator_lvl2=0x7f02000a;
        public static final int agent_marine_lvl1=0x7f02000b;
        public static final int agent_marine_lvl2=0x7f02000c;
        public static final int agent_sniper_lvl1=0x7f02000d;
        public static final int agent_sniper_lvl2=0x7f02000e;
        public static final int ammo_0=0x7f02000f;
        public static final int ammo_1=0x7f020010;
        public static final int ammo_2=0x7f020011;
        public static final int ammo_3=0x7f020012;
        public static final int ammo_4=0x7f020013;
        public static final int ammo_5=0x7f020014;
        public static final int ares_logo_tm=0x7f020015;
        public static final int arrow_down=0x7f020016;
        public static final int arrow_left=0x7f020017;
        public static final int arrow_left_s=0x7f020018;
        public static final int arrow_right=0x7f020019;
        public static final int arrow_right_s=0x7f02001a;
        public static final int arrow_up=0x7f02001b;
        /**  Arrow for SELECT: left 
         */
        public static final int arrowleft=0x7f02001c;
        /**  Arrow for SELECT: left - selected 
         */
        public static final int arrowleft_s=0x7f02001d;
        /**  Arrow for SELECT: right 
         */
        public static final int arrowright=0x7f02001e;
        /**  Arrow for SELECT: right - selected 
         */
        public static final int arrowright_s=0x7f02001f;
        public static final int basic_tactic_ammo_blue=0x7f020020;
        public static final int basic_tactic_def_blue=0x7f020021;
        public static final int basic_tactic_heal_blue=0x7f020022;
        public static final int basic_tactic_hit_blue=0x7f020023;
        public static final int basic_tactic_move_blue=0x7f020024;
        public static final int basic_tactic_rrbad_blue=0x7f020025;
        public static final int basic_tactic_rrdef_blue=0x7f020026;
        public static final int basic_tactic_rrhit_blue=0x7f020027;
        public static final int basic_tactic_strike_blue=0x7f020028;
        public static final int basic_tactic_upgrade_blue=0x7f020029;
        public static final int bg_big=0x7f02002a;
        public static final int chromium=0x7f02002b;
        public static final int device_biotech_sentry_gun=0x7f02002c;
        public static final int device_general_adrenaline_gen=0x7f02002d;
        public static final int device_general_advanced_gun_barrel=0x7f02002e;
        public static final int device_general_ammo_magazines=0x7f02002f;
        public static final int device_general_emp_grenade=0x7f020030;
        public static final int device_general_fake_lure=0x7f020031;
        public static final int device_general_killer_drone=0x7f020032;
        public static final int device_general_land_mine=0x7f020033;
        public static final int device_general_medikit=0x7f020034;
        public static final int device_general_null=0x7f020035;
        public static final int device_general_smoke_grenade=0x7f020036;
        public static final int device_general_special_device=0x7f020037;
        public static final int device_general_spy_drone=0x7f020038;
        public static final int device_general_teleport=0x7f020039;
        public static final int device_general_x_ray=0x7f02003a;
        public static final int device_hexagon=0x7f02003b;
        public static final int device_hexagon_long=0x7f02003c;
        public static final int device_hulk_reinforced_armor=0x7f02003d;
        public static final int device_infiltrator_satellite_strike=0x7f02003e;
        public static final int device_marine_flash_grenade=0x7f02003f;
        public static final int device_sniper_diazepam=0x7f020040;
        public static final int element_null=0x7f020041;
        public static final int eq_icon=0x7f020042;
        public static final int eq_icon_m=0x7f020043;
        public static final int ferite_0=0x7f020044;
        public static final int ferite_1=0x7f020045;
        public static final int ferite_10=0x7f020046;
        public static final int ferite_11=0x7f020047;
        public static final int ferite_12=0x7f020048;
        public static final int ferite_13=0x7f020049;
        public static final int ferite_14=0x7f02004a;
        public static final int ferite_15=0x7f02004b;
        public static final int ferite_2=0x7f02004c;
        public static final int ferite_3=0x7f02004d;
        public static final int ferite_4=0x7f02004e;
        public static final int ferite_5=0x7f02004f;
        public static final int ferite_6=0x7f020050;
        public static final int ferite_7=0x7f020051;
        public static final int ferite_8=0x7f020052;
        public static final int ferite_9=0x7f020053;
        public static final int galaxy_defender_a=0x7f020054;
        public static final int galaxy_defender_b=0x7f020055;
        public static final int galaxy_defenders=0x7f020056;
        public static final int galaxy_defenders_icon=0x7f020057;
        public static final int gd_logo_tm=0x7f020058;
        public static final int gdlogo_tm=0x7f020059;
        public static final int gp_logo_tm=0x7f02005a;
        public static final int guard_marine=0x7f02005b;
        public static final int guard_marine_off=0x7f02005c;
        public static final int hexagon_null_blue=0x7f02005d;
        public static final int hexagon_null_gray=0x7f02005e;
        public static final int hexagon_null_green=0x7f02005f;
        public static final int hexagon_null_red=0x7f020060;
        public static final int hexagon_null_yellow=0x7f020061;
        public static final int hexagonhalf_null_blue=0x7f020062;
        public static final int hexagonhalf_null_gray=0x7f020063;
        public static final int hexagonhalf_null_green=0x7f020064;
        public static final int hexagonhalf_null_red=0x7f020065;
        public static final int hexagonhalf_null_yellow=0x7f020066;
        public static final int hexagonhalfd_null_blue=0x7f020067;
        public static final int hexagonhalfd_null_gray=0x7f020068;
        public static final int hexagonhalfd_null_green=0x7f020069;
        public static final int hexagonhalfd_null_red=0x7f02006a;
        public static final int hexagonhalfd_null_yellow=0x7f02006b;
        public static final int ic_accept=0x7f02006c;
        public static final int ic_add=0x7f02006d;
        public static final int ic_launcher=0x7f02006e;
        public static final int ic_list_more=0x7f02006f;
        public static final int ic_list_more_selected=0x7f020070;
        public static final int ic_up=0x7f020071;
        public static final int icon=0x7f020072;
        public static final int immobilize=0x7f020073;
        public static final int immobilize_btn=0x7f020074;
        public static final int improved_tactic_ammo_red=0x7f020075;
        public static final int improved_tactic_def_red=0x7f020076;
        public static final int improved_tactic_heal_red=0x7f020077;
        public static final int improved_tactic_hit_red=0x7f020078;
        public static final int improved_tactic_move_red=0x7f020079;
        public static final int improved_tactic_rrbad_red=0x7f02007a;
        public static final int improved_tactic_rrdef_red=0x7f02007b;
        public static final int improved_tactic_rrhit_red=0x7f02007c;
        public static final int improved_tactic_strike_red=0x7f02007d;
        public static final int improved_tactic_upgrade_red=0x7f02007e;
        public static final int iridium=0x7f02007f;
        public static final int jam=0x7f020080;
        public static final int jam_btn=0x7f020081;
        public static final int ko_icon=0x7f020082;
        public static final int ko_icon_m=0x7f020083;
        public static final int menu_cancel=0x7f020084;
        public static final int menu_ok=0x7f020085;
        public static final int mercury=0x7f020086;
        public static final int metallic_button=0x7f020087;
        public static final int metallic_button_rectangle=0x7f020088;
        public static final int metallic_button_rectangle_sel=0x7f020089;
        public static final int metallic_button_square=0x7f02008a;
        public static final int nulla=0x7f02008b;
        public static final int nulla_m=0x7f02008c;
        public static final int ok_icon=0x7f02008d;
        public static final int ok_icon_m=0x7f02008e;
        public static final int paralyze=0x7f02008f;
        public static final int paralyze_btn=0x7f020090;
        public static final int popup=0x7f020091;
        /**  Arrow for tooltip, down.
         */
        public static final int quickaction_arrow_down=0x7f020092;
        /**  Arrow for tooltip, up.
         */
        public static final int quickaction_arrow_up=0x7f020093;
        /**  Frame polygon for tooltip, bottom.
         */
        public static final int quickaction_bottom_frame=0x7f020094;
        /**  Slider background for tooltip.
         */
        public static final int quickaction_slider_background=0x7f020095;
        public static final int quickaction_slider_btn=0x7f020096;
        public static final int quickaction_slider_btn_normal=0x7f020097;
        public static final int quickaction_slider_btn_on=0x7f020098;
        public static final int quickaction_slider_btn_pressed=0x7f020099;
        public static final int quickaction_slider_btn_selected=0x7f02009a;
        public static final int quickaction_slider_grip_left=0x7f02009b;
        public static final int quickaction_slider_grip_right=0x7f02009c;
        /**  Frame polygon for tooltip, top.
         */
        public static final int quickaction_top_frame=0x7f02009d;
        /**  QuickAction background drop shadow.
         */
        public static final int quickcontact_drop_shadow=0x7f02009e;
        public static final int reset_icon=0x7f02009f;
        public static final int reset_icon_m=0x7f0200a0;
        public static final int select_00_null=0x7f0200a1;
        public static final int select_01_null=0x7f0200a2;
        public static final int select_02_null=0x7f0200a3;
        public static final int select_a_null_blue=0x7f0200a4;
        public static final int select_a_null_red=0x7f0200a5;
        public static final int select_character=0x7f0200a6;
        public static final int select_null=0x7f0200a7;
        public static final int shield=0x7f0200a8;
        public static final int skill_biotech_gd_209=0x7f0200a9;
        public static final int skill_general_agile=0x7f0200aa;
        public static final int skill_general_alien_knowledge=0x7f0200ab;
        public static final int skill_general_charge=0x7f0200ac;
        public static final int skill_general_die_hard=0x7f0200ad;
        public static final int skill_general_dodge=0x7f0200ae;
        public static final int skill_general_double=0x7f0200af;
        public static final int skill_general_faster=0x7f0200b0;
        public static final int skill_general_martial_artist=0x7f0200b1;
        public static final int skill_general_null=0x7f0200b2;
        public static final int skill_general_toughness=0x7f0200b3;
        public static final int skill_general_weapon_expert=0x7f0200b4;
        public static final int skill_hexagon=0x7f0200b5;
        public static final int skill_hexagon_long=0x7f0200b6;
        public static final int skill_hulk_charge=0x7f0200b7;
        public static final int skill_infiltrator_escape_artist=0x7f0200b8;
        public static final int skill_marine_grenadier=0x7f0200b9;
        public static final int skill_sniper_eagle_eye=0x7f0200ba;
        public static final int textfield_default=0x7f0200bb;
        public static final int thorium=0x7f0200bc;
        public static final int titanium=0x7f0200bd;
        public static final int txt_menace=0x7f0200be;
        public static final int used_basic_tactics=0x7f0200bf;
        public static final int used_improved_tactics=0x7f0200c0;
        public static final int used_skills=0x7f0200c1;
        public static final int weapon_biotech_barrel_shotgun_blue=0x7f0200c2;
        public static final int weapon_biotech_dreadgun_red=0x7f0200c3;
        public static final int weapon_biotech_multibot_red=0x7f0200c4;
        public static final int weapon_biotech_nanobot2_blue=0x7f0200c5;
        public static final int weapon_general_lasergun_red=0x7f0200c6;
        public static final int weapon_hulk_grimreaper_red=0x7f0200c7;
        public static final int weapon_hulk_metal_gloves_blue=0x7f0200c8;
        public static final int weapon_hulk_power_gauntlet_red=0x7f0200c9;
        public static final int weapon_hulk_vulcan_blue=0x7f0200ca;
        public static final int weapon_infiltrator_dual_p66_blue=0x7f0200cb;
        public static final int weapon_infiltrator_plasma_blade_red=0x7f0200cc;
        public static final int weapon_infiltrator_twin_blades_blue=0x7f0200cd;
        public static final int weapon_marine_assault_rifle_blue=0x7f0200ce;
        public static final int weapon_marine_eagle_2_blue=0x7f0200cf;
        public static final int weapon_marine_plasma_rifle_red=0x7f0200d0;
        public static final int weapon_sniper_exacto_blue=0x7f0200d1;
        public static final int weapon_sniper_railgun_red=0x7f0200d2;
        public static final int weapon_sniper_raptor_2_blue=0x7f0200d3;
    }
    public static final class id {
        public static final int GD002Screen=0x7f0c0076;
        public static final int action_settings=0x7f0c009b;
        /**  DPI based templates
         */
        public static final int activity_gd000screen_dpi_3=0x7f0c0002;
        public static final int activity_gd000screen_dpi_4=0x7f0c0010;
        public static final int activity_gd000screen_dpi_6=0x7f0c0011;
        public static final int activity_gd000screen_dpi_8=0x7f0c0012;
        public static final int activity_gd001screen_dpi_3=0x7f0c0016;
        public static final int activity_gd001screen_dpi_4=0x7f0c001f;
        public static final int activity_gd001screen_dpi_6=0x7f0c0020;
        public static final int activity_gd001screen_dpi_8=0x7f0c0021;
        public static final int activity_gd002screen_dpi_3=0x7f0c0022;
        public static final int activity_gd002screen_dpi_4=0x7f0c0075;
        public static final int agentGuide=0x7f0c0023;
        public static final int agentLevels=0x7f0c0024;
        public static final int ammo00=0x7f0c006a;
        public static final int ammo01=0x7f0c006b;
        public static final int ammo02=0x7f0c006c;
        public static final int ammo03=0x7f0c006d;
        public static final int ammo04=0x7f0c006e;
        public static final int ammo05=0x7f0c006f;
        public static final int ammo99=0x7f0c0070;
        public static final int aresLogo=0x7f0c0014;
        public static final int arrow_down=0x7f0c0097;
        public static final int arrow_up=0x7f0c0096;
        public static final int backButton=0x7f0c008c;
        public static final int bottomInfo=0x7f0c002a;
        public static final int bottomMessagge=0x7f0c008f;
        public static final int btn1=0x7f0c0092;
        public static final int btn2=0x7f0c0093;
        public static final int btnAmmo=0x7f0c004f;
        public static final int btnCopyright=0x7f0c0008;
        public static final int btnHeart=0x7f0c004e;
        public static final int btnImmobilize=0x7f0c0047;
        public static final int btnJam=0x7f0c0048;
        public static final int btnParalyze=0x7f0c0046;
        public static final int button1=0x7f0c0004;
        public static final int button2=0x7f0c0005;
        public static final int button3=0x7f0c0006;
        public static final int centerID=0x7f0c0077;
        public static final int chromium=0x7f0c0018;
        public static final int footer=0x7f0c009a;
        public static final int frameViewPopUp=0x7f0c0071;
        public static final int galaxy=0x7f0c0017;
        public static final int gremlingProject=0x7f0c0013;
        public static final int header2=0x7f0c0098;
        public static final int heart00=0x7f0c0058;
        public static final int heart01=0x7f0c0059;
        public static final int heart02=0x7f0c005a;
        public static final int heart03=0x7f0c005b;
        public static final int heart04=0x7f0c005c;
        public static final int heart05=0x7f0c005d;
        public static final int heart06=0x7f0c005e;
        public static final int heart07=0x7f0c005f;
        public static final int heart08=0x7f0c0060;
        public static final int heart09=0x7f0c0061;
        public static final int heart10=0x7f0c0062;
        public static final int heart11=0x7f0c0063;
        public static final int heart12=0x7f0c0064;
        public static final int heart13=0x7f0c0065;
        public static final int heart14=0x7f0c0066;
        public static final int heart15=0x7f0c0067;
        public static final int heart99=0x7f0c0068;
        public static final int i_more=0x7f0c0090;
        public static final int imageGDIntro=0x7f0c0003;
        public static final int imageMenace=0x7f0c0007;
        public static final int imageView=0x7f0c000a;
        public static final int imageView1=0x7f0c0015;
        public static final int imgAStatus=0x7f0c0049;
        public static final int imgBTactics=0x7f0c002c;
        public static final int imgDevices1=0x7f0c0038;
        public static final int imgDevices2=0x7f0c003a;
        public static final int imgDevices3=0x7f0c003c;
        public static final int imgDevices4=0x7f0c003e;
        public static final int imgDevices5=0x7f0c0040;
        public static final int imgDevices6=0x7f0c0042;
        public static final int imgDevices7=0x7f0c0044;
        public static final int imgGuard=0x7f0c004d;
        public static final int imgITactics=0x7f0c002e;
        public static final int imgJamL=0x7f0c004b;
        public static final int imgJamR=0x7f0c004a;
        public static final int imgPWeapons=0x7f0c0034;
        public static final int imgSWeapons=0x7f0c0036;
        public static final int imgShield=0x7f0c004c;
        public static final int imgSkills1=0x7f0c0030;
        public static final int imgSkills2=0x7f0c0032;
        public static final int infoMission=0x7f0c0052;
        public static final int iridium=0x7f0c001a;
        public static final int iv_icon=0x7f0c0000;
        public static final int mainMenu=0x7f0c0027;
        public static final int mercury=0x7f0c0019;
        public static final int messageLogo=0x7f0c000b;
        public static final int missions=0x7f0c0026;
        public static final int msgCopyright=0x7f0c000c;
        public static final int msgDevelopedBy=0x7f0c000d;
        public static final int nextAgent=0x7f0c002b;
        public static final int popUpAmmo=0x7f0c0069;
        public static final int popUpHeart=0x7f0c0057;
        public static final int popUpMissions1=0x7f0c0050;
        public static final int popUpMissions2=0x7f0c0051;
        public static final int prevAgent=0x7f0c0029;
        public static final int ranking=0x7f0c0025;
        public static final int saveButton=0x7f0c008e;
        public static final int saveMenu=0x7f0c0028;
        public static final int screenDPI=0x7f0c000f;
        public static final int scroll=0x7f0c0099;
        public static final int scroller=0x7f0c0094;
        public static final int selBTactics=0x7f0c002d;
        public static final int selDevices1=0x7f0c0039;
        public static final int selDevices2=0x7f0c003b;
        public static final int selDevices3=0x7f0c003d;
        public static final int selDevices4=0x7f0c003f;
        public static final int selDevices5=0x7f0c0041;
        public static final int selDevices6=0x7f0c0043;
        public static final int selDevices7=0x7f0c0045;
        public static final int selEqual=0x7f0c0054;
        public static final int selITactics=0x7f0c002f;
        public static final int selKo=0x7f0c0055;
        public static final int selNo=0x7f0c0074;
        public static final int selOk=0x7f0c0053;
        public static final int selPWeapons=0x7f0c0035;
        public static final int selReset=0x7f0c0056;
        public static final int selSWeapons=0x7f0c0037;
        public static final int selSkills1=0x7f0c0031;
        public static final int selSkills2=0x7f0c0033;
        public static final int selYes=0x7f0c0073;
        public static final int selweapons01=0x7f0c0082;
        public static final int selweapons02=0x7f0c0083;
        public static final int selweapons03=0x7f0c0084;
        public static final int selweapons04=0x7f0c0085;
        public static final int selweapons05=0x7f0c0086;
        public static final int selweapons06=0x7f0c0087;
        public static final int selweapons07=0x7f0c0088;
        public static final int selweapons08=0x7f0c0089;
        public static final int selweapons09=0x7f0c008a;
        public static final int selweapons10=0x7f0c008b;
        public static final int t_name=0x7f0c0091;
        public static final int textView1=0x7f0c000e;
        public static final int textViewPopUp=0x7f0c0072;
        public static final int thorium=0x7f0c001c;
        public static final int titanium=0x7f0c001b;
        public static final int titleButton=0x7f0c008d;
        public static final int tracks=0x7f0c0095;
        public static final int tv_title=0x7f0c0001;
        public static final int txtDevelopedBy=0x7f0c0009;
        public static final int weapons01=0x7f0c0078;
        public static final int weapons02=0x7f0c007b;
        public static final int weapons03=0x7f0c007a;
        public static final int weapons04=0x7f0c007d;
        public static final int weapons05=0x7f0c0079;
        public static final int weapons06=0x7f0c007c;
        public static final int weapons07=0x7f0c007e;
        public static final int weapons08=0x7f0c007f;
        public static final int weapons09=0x7f0c0080;
        public static final int weapons10=0x7f0c0081;
        public static final int weaponsAlien=0x7f0c001e;
        public static final int weaponsImproved=0x7f0c001d;
    }
    public static final class layout {
        public static final int action_item=0x7f030000;
        public static final int action_item_horizontal=0x7f030001;
        public static final int action_item_vertical=0x7f030002;
        public static final int activity_gd000screen_dpi_3=0x7f030003;
        public static final int activity_gd000screen_dpi_4=0x7f030004;
        public static final int activity_gd000screen_dpi_6=0x7f030005;
        public static final int activity_gd000screen_dpi_8=0x7f030006;
        public static final int activity_gd000screen_norun=0x7f030007;
        public static final int activity_gd001screen_dpi_3=0x7f030008;
        public static final int activity_gd001screen_dpi_4=0x7f030009;
        public static final int activity_gd001screen_dpi_6=0x7f03000a;
        public static final int activity_gd001screen_dpi_8=0x7f03000b;
        public static final int activity_gd002screen_dpi_3=0x7f03000c;
        public static final int activity_gd002screen_dpi_4=0x7f03000d;
        public static final int activity_gd002screen_dpi_6=0x7f03000e;
        public static final int activity_gd002screen_dpi_8=0x7f03000f;
        public static final int activity_gd003screen_dpi_3=0x7f030010;
        public static final int activity_gd003screen_dpi_4=0x7f030011;
        public static final int activity_gd003screen_dpi_6=0x7f030012;
        public static final int activity_gd003screen_dpi_8=0x7f030013;
        public static final int button_selected=0x7f030014;
        public static final int circle_shape03=0x7f030015;
        public static final int circle_shape04=0x7f030016;
        public static final int horiz_separator=0x7f030017;
        public static final int list=0x7f030018;
        public static final int listview_01=0x7f030019;
        public static final int listview_02=0x7f03001a;
        public static final int listview_03=0x7f03001b;
        public static final int listview_shape01=0x7f03001c;
        public static final int main=0x7f03001d;
        public static final int menu_shape01=0x7f03001e;
        public static final int menu_shape02=0x7f03001f;
        public static final int menu_title_shape01=0x7f030020;
        public static final int popup_horizontal=0x7f030021;
        public static final int popup_vertical=0x7f030022;
        public static final int quickaction=0x7f030023;
    }
    public static final class menu {
        public static final int gd001screen=0x7f0b0000;
        public static final int gd002screen=0x7f0b0001;
    }
    public static final class raw {
        public static final int choose_agent=0x7f060000;
        public static final int choose_element=0x7f060001;
        public static final int click_element=0x7f060002;
        public static final int click_options=0x7f060003;
        public static final int open_game_effect=0x7f060004;
        public static final int open_game_effect_2=0x7f060005;
        public static final int start_effect=0x7f060006;
    }
    public static final class string {
        public static final int INTRO=0x7f090003;
        public static final int SECOND=0x7f090004;
        public static final int action_settings=0x7f090005;
        public static final int app_name=0x7f090000;
        public static final int button01=0x7f090007;
        public static final int button02=0x7f090008;
        public static final int button03=0x7f090009;
        public static final int dummy_button=0x7f090001;
        public static final int dummy_content=0x7f090002;
        public static final int hello_world=0x7f090006;
        public static final int title_activity_gd001creen=0x7f09000a;
        public static final int title_activity_gd001screen=0x7f09000b;
        public static final int title_activity_gd002screen=0x7f09000c;
        public static final int title_activity_gd003screen=0x7f09000d;
    }
    public static final class style {
        public static final int Animations=0x7f0a0000;
        /**  PopUp menu animations 
         */
        public static final int Animations_PopDownMenu=0x7f0a0001;
        public static final int Animations_PopDownMenu_Center=0x7f0a0002;
        public static final int Animations_PopDownMenu_Left=0x7f0a0003;
        public static final int Animations_PopDownMenu_Reflect=0x7f0a0005;
        public static final int Animations_PopDownMenu_Right=0x7f0a0004;
        public static final int Animations_PopUpMenu=0x7f0a0006;
        public static final int Animations_PopUpMenu_Center=0x7f0a0007;
        public static final int Animations_PopUpMenu_Left=0x7f0a0008;
        public static final int Animations_PopUpMenu_Reflect=0x7f0a000a;
        public static final int Animations_PopUpMenu_Right=0x7f0a0009;
        /**  Base application theme.
         */
        public static final int AppBaseTheme=0x7f0a000b;
        public static final int FullscreenActionBarStyle=0x7f0a000d;
        public static final int FullscreenTheme=0x7f0a000c;
    }
    public static final class styleable {
        /**  Attributes of a button bar container theme.
         */
        public static final int[] ButtonBarContainerTheme={
        0x7f010000, 0x7f010001
        };
        /**  Style of the buttons in a button bar. 
          
  @attr name it.evneto.galaxydefenders:buttonBarButtonStyle
  */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
        /**  Default button bar style. 
          
  @attr name it.evneto.galaxydefenders:buttonBarStyle
  */
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
    };
}
