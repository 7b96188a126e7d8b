/*
 * Builds, once when the class is initialized, a lookup table that turns any AppApi.Action into a
 * small positive case number, so code can switch on an action through an int array rather than on
 * its enum position. The static block sizes the array to the number of Action constants, then
 * writes the numbers 1 through 140 into the slots named by each listed constant's ordinal. Every
 * write sits in its own try block that discards NoSuchFieldError, so a constant missing from the
 * Action class loaded at run time skips only its own entry. Slots that are never written keep the
 * default 0, which none of the listed constants receives.
 */
package com.welrolio.movies.core;

import com.welrolio.movies.core.AppApi.Action;

// Maps each AppApi.Action ordinal to its case index in switches over actions.
final class AppApiActionSwitchMap {
    /**
     * Indexed by Action.ordinal() and holding that action's case number, or 0 if the action has
     * none. The final modifier fixes only the array reference; its elements stay writable by any
     * code in this package.
     */
    static final int[] actionOrdinals;

    static {
        // Sized from values() so that every ordinal the running Action class can produce is a
        // valid index: with 150 constants the length is 150, and ordinals 0 to 149 all resolve
        // without an ArrayIndexOutOfBoundsException. This call sits outside any try, so a failure
        // to load or initialize Action itself propagates and this class fails to initialize.
        actionOrdinals = new int[Action.values().length];
        // Each assignment gets its own try so one failure cannot stop the rest: referencing a
        // constant that the loaded Action class lacks throws NoSuchFieldError, the empty catch
        // discards it, and execution moves on to the next entry with that slot left at 0.
        try {
            // Worked example: if GOODS_CANCEL_COLLECTION_JSON had ordinal 7, slot 7 would hold 1,
            // so looking up that action yields 1. Numbering starts at 1 rather than 0, which
            // leaves 0 free to mean that no entry was recorded.
            actionOrdinals[Action.GOODS_CANCEL_COLLECTION_JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The case number is tied to the constant, not to its position: if TEST_JSON moved
            // within the enum, its ordinal would change, but this write would still store 2 in
            // whatever slot the new ordinal names.
            actionOrdinals[Action.TEST_JSON.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            // Writes go in case-number order, not ordinal order; because enum ordinals are
            // distinct, no two entries can target the same slot, so the order of these blocks does
            // not affect the final contents.
            actionOrdinals[Action.PAY_FORM.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            // A lookup is a single array read, actionOrdinals[action.ordinal()]; passing a null
            // action throws NullPointerException from ordinal() before the array is touched.
            actionOrdinals[Action.SWITCH_CITY_JSON.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            actionOrdinals[Action.UPDATE_DATA_JSON.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            actionOrdinals[Action.GET_DISTRICT_JSON.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            actionOrdinals[Action.CATEGORY_NUM_JSON.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            // Any switch that reads this table must use the same number, 8, as its case label for
            // GET_CINEMA_LIST_ADVERT_JSON; the two are matched only by value.
            actionOrdinals[Action.GET_CINEMA_LIST_ADVERT_JSON.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            actionOrdinals[Action.AREA_NUM_JSON.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            actionOrdinals[Action.GET_CINEMA_DISTRICT_NUM_JSON.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {
        }
        try {
            actionOrdinals[Action.GET_CINEMA_TYPE_NUM_JSON.ordinal()] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            // If the Action class present at run time lacks GET_SELECTORS, this write is skipped,
            // and the table holds no 12 anywhere.
            actionOrdinals[Action.GET_SELECTORS.ordinal()] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            actionOrdinals[Action.GET_FILM_SELECTOR_CINEMA_JSON.ordinal()] = 13;
        } catch (NoSuchFieldError e13) {
        }
        try {
            actionOrdinals[Action.GET_TRAVEL_LIST_JSON.ordinal()] = 14;
        } catch (NoSuchFieldError e14) {
        }
        try {
            actionOrdinals[Action.GOODS_JSON.ordinal()] = 15;
        } catch (NoSuchFieldError e15) {
        }
        try {
            actionOrdinals[Action.GOODS_NEW_JSON.ordinal()] = 16;
        } catch (NoSuchFieldError e16) {
        }
        try {
            actionOrdinals[Action.LOCATION_CITY_JSON.ordinal()] = 17;
        } catch (NoSuchFieldError e17) {
        }
        try {
            actionOrdinals[Action.GET_CINEMA_LIST2_JSON.ordinal()] = 18;
        } catch (NoSuchFieldError e18) {
        }
        try {
            actionOrdinals[Action.GET_CINEMA_LIST_BY_FILM_JSON.ordinal()] = 19;
        } catch (NoSuchFieldError e19) {
        }
        try {
            actionOrdinals[Action.GET_CINEMA_TYPE_JSON.ordinal()] = 20;
        } catch (NoSuchFieldError e20) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_CINEMA_JSON.ordinal()] = 21;
        } catch (NoSuchFieldError e21) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_CINEMA_RECOMMEND_JSON.ordinal()] = 22;
        } catch (NoSuchFieldError e22) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_RECENTLY_CINEMA_JSON.ordinal()] = 23;
        } catch (NoSuchFieldError e23) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_CINEMAS_BY_FILM_JSON.ordinal()] = 24;
        } catch (NoSuchFieldError e24) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_FILMS_BY_CINEMA_ID_JSON.ordinal()] = 25;
        } catch (NoSuchFieldError e25) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON.ordinal()] = 26;
        } catch (NoSuchFieldError e26) {
        }
        try {
            // Constants with similar names, such as this one and
            // MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON at 26, still get separate slots and separate
            // numbers, because each constant has its own ordinal.
            actionOrdinals[Action.MOVIE_GET_UNRELIABLE_SCHEDULE_BY_FILM_ID_JSON.ordinal()] = 27;
        } catch (NoSuchFieldError e27) {
        }
        try {
            actionOrdinals[Action.GET_SCHEDUL_AVAILABLE_JSON.ordinal()] = 28;
        } catch (NoSuchFieldError e28) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_HOT_SCREEN_FILM_JSON.ordinal()] = 29;
        } catch (NoSuchFieldError e29) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_WILL_SCREEN_FILM_JSON.ordinal()] = 30;
        } catch (NoSuchFieldError e30) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_FILM_DETAIL_JSON.ordinal()] = 31;
        } catch (NoSuchFieldError e31) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_FILM_COMMENTS_JSON.ordinal()] = 32;
        } catch (NoSuchFieldError e32) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_CINEMAS_SEATS_JSON.ordinal()] = 33;
        } catch (NoSuchFieldError e33) {
        }
        try {
            // The index comes from ordinal() on the constant, so this slot's position shifts
            // whenever constants are inserted before MOVIE_GET_CINEMAS_SALED_SEATS_JSON in Action,
            // while the stored 34 does not.
            actionOrdinals[Action.MOVIE_GET_CINEMAS_SALED_SEATS_JSON.ordinal()] = 34;
        } catch (NoSuchFieldError e34) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_TICKET_STATUE_JSON.ordinal()] = 35;
        } catch (NoSuchFieldError e35) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_FILM_ORDER_DETAIL_JSON.ordinal()] = 36;
        } catch (NoSuchFieldError e36) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_WELROLIO_COUPON_DETAIL_JSON.ordinal()] = 37;
        } catch (NoSuchFieldError e37) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_GROUP_GOODS_JSON.ordinal()] = 38;
        } catch (NoSuchFieldError e38) {
        }
        try {
            actionOrdinals[Action.MOVIE_CREAE_ORDER_JSON.ordinal()] = 39;
        } catch (NoSuchFieldError e39) {
        }
        try {
            actionOrdinals[Action.MOVIE_GET_FILM_NUM_AND_PRICE_JSON.ordinal()] = 40;
        } catch (NoSuchFieldError e40) {
        }
        try {
            actionOrdinals[Action.LOTTERY_TOCKET_JSON.ordinal()] = 41;
        } catch (NoSuchFieldError e41) {
        }
        try {
            // A lookup for USER_LOGIN_JSON costs one ordinal() call and one array read, no matter
            // how many actions the table holds.
            actionOrdinals[Action.USER_LOGIN_JSON.ordinal()] = 42;
        } catch (NoSuchFieldError e42) {
        }
        try {
            actionOrdinals[Action.USER_QUICK_LOGIN_GET_CHECKCODE_JSON.ordinal()] = 43;
        } catch (NoSuchFieldError e43) {
        }
        try {
            actionOrdinals[Action.USER_QUICK_LOGIN_JSON.ordinal()] = 44;
        } catch (NoSuchFieldError e44) {
        }
        try {
            actionOrdinals[Action.USER_BIND_LOGIN_JSON.ordinal()] = 45;
        } catch (NoSuchFieldError e45) {
        }
        try {
            actionOrdinals[Action.USER_UNION_LOGIN_JSON.ordinal()] = 46;
        } catch (NoSuchFieldError e46) {
        }
        try {
            actionOrdinals[Action.USER_FIND_PWD.ordinal()] = 47;
        } catch (NoSuchFieldError e47) {
        }
        try {
            // REGISTER_MOBILE_CHECK_JSON through REGISTER_MOBILE_JSON get the consecutive numbers
            // 48 to 51, but the table imposes no order of calls among them; each slot is
            // independent.
            actionOrdinals[Action.REGISTER_MOBILE_CHECK_JSON.ordinal()] = 48;
        } catch (NoSuchFieldError e48) {
        }
        try {
            actionOrdinals[Action.REGISTER_GET_CHECKCODE_JSON.ordinal()] = 49;
        } catch (NoSuchFieldError e49) {
        }
        try {
            actionOrdinals[Action.REGISTER_CHECKCODE_JSON.ordinal()] = 50;
        } catch (NoSuchFieldError e50) {
        }
        try {
            actionOrdinals[Action.REGISTER_MOBILE_JSON.ordinal()] = 51;
        } catch (NoSuchFieldError e51) {
        }
        try {
            actionOrdinals[Action.GET_SHOPPING_BANNER_JSON.ordinal()] = 52;
        } catch (NoSuchFieldError e52) {
        }
        try {
            actionOrdinals[Action.HOME_GET_BANNER_JSON.ordinal()] = 53;
        } catch (NoSuchFieldError e53) {
        }
        try {
            actionOrdinals[Action.CINEMA_GAME_ACTIVITY_INFO_JSON.ordinal()] = 54;
        } catch (NoSuchFieldError e54) {
        }
        try {
            actionOrdinals[Action.HOME_GET_CATEGORY_JSON.ordinal()] = 55;
        } catch (NoSuchFieldError e55) {
        }
        try {
            actionOrdinals[Action.HOME_GET_SUPERRECOMMEND_JSON.ordinal()] = 56;
        } catch (NoSuchFieldError e56) {
        }
        try {
            actionOrdinals[Action.GET_HOT_WORDS_JSON.ordinal()] = 57;
        } catch (NoSuchFieldError e57) {
        }
        try {
            actionOrdinals[Action.GET_SUGGEST_WORDS_JSON.ordinal()] = 58;
        } catch (NoSuchFieldError e58) {
        }
        try {
            actionOrdinals[Action.GET_FEED_REPLY_JSON.ordinal()] = 59;
        } catch (NoSuchFieldError e59) {
        }
        try {
            actionOrdinals[Action.GET_GOODS_DETAIL_JSON.ordinal()] = 60;
        } catch (NoSuchFieldError e60) {
        }
        try {
            // An action that exists in the enum but is not listed here keeps 0 in its slot. Giving
            // it an entry means adding another block with the next unused number, 141, and the
            // matching case wherever the table is read.
            actionOrdinals[Action.SEARCH_JSON.ordinal()] = 61;
        } catch (NoSuchFieldError e61) {
        }
        try {
            actionOrdinals[Action.THEME_CONTENT_JSON.ordinal()] = 62;
        } catch (NoSuchFieldError e62) {
        }
        try {
            actionOrdinals[Action.USER_ADDRESS_NEAR_ADDRESS_JSON.ordinal()] = 63;
        } catch (NoSuchFieldError e63) {
        }
        try {
            actionOrdinals[Action.USER_ADDRESS_ADD_NEAR_JSON.ordinal()] = 64;
        } catch (NoSuchFieldError e64) {
        }
        try {
            actionOrdinals[Action.USER_ADDRESS_DEL_ADDRESS_JSON.ordinal()] = 65;
        } catch (NoSuchFieldError e65) {
        }
        try {
            actionOrdinals[Action.LOTTERY_WIN_JSON.ordinal()] = 66;
        } catch (NoSuchFieldError e66) {
        }
        try {
            actionOrdinals[Action.LOTTERY_JOIN_JSON.ordinal()] = 67;
        } catch (NoSuchFieldError e67) {
        }
        try {
            actionOrdinals[Action.GOODS_SIMILAR_JSON.ordinal()] = 68;
        } catch (NoSuchFieldError e68) {
        }
        try {
            actionOrdinals[Action.UPDATE_PWD_JSON.ordinal()] = 69;
        } catch (NoSuchFieldError e69) {
        }
        try {
            actionOrdinals[Action.SET_PCCODE_JSON.ordinal()] = 70;
        } catch (NoSuchFieldError e70) {
        }
        try {
            actionOrdinals[Action.SEND_CODE_USER_JSON.ordinal()] = 71;
        } catch (NoSuchFieldError e71) {
        }
        try {
            actionOrdinals[Action.GET_CODELIST_JSON.ordinal()] = 72;
        } catch (NoSuchFieldError e72) {
        }
        try {
            actionOrdinals[Action.GET_CODE_DETAIL_JSON.ordinal()] = 73;
        } catch (NoSuchFieldError e73) {
        }
        try {
            // Adjacent case numbers say nothing about adjacent ordinals; slot positions follow
            // only the declaration order in Action.
            actionOrdinals[Action.GET_CODELIST_FOR_GOODS_JSON.ordinal()] = 74;
        } catch (NoSuchFieldError e74) {
        }
        try {
            actionOrdinals[Action.GET_PROFILE_JSON.ordinal()] = 75;
        } catch (NoSuchFieldError e75) {
        }
        try {
            actionOrdinals[Action.GOODS_DESCRIPTION_JSON.ordinal()] = 76;
        } catch (NoSuchFieldError e76) {
        }
        try {
            actionOrdinals[Action.SAVE_FEED_REPLY_JSON.ordinal()] = 77;
        } catch (NoSuchFieldError e77) {
        }
        try {
            // Each number from 1 to 140 appears exactly once in this block, so a nonzero value
            // identifies exactly one listed constant.
            actionOrdinals[Action.PUSH_SWITCH__JSON.ordinal()] = 78;
        } catch (NoSuchFieldError e78) {
        }
        try {
            actionOrdinals[Action.ADD_ADDRESS_JSON.ordinal()] = 79;
        } catch (NoSuchFieldError e79) {
        }
        try {
            actionOrdinals[Action.DELETE_ADDRESS_JSON.ordinal()] = 80;
        } catch (NoSuchFieldError e80) {
        }
        try {
            actionOrdinals[Action.ADDRESS_LIST_JSON.ordinal()] = 81;
        } catch (NoSuchFieldError e81) {
        }
        try {
            actionOrdinals[Action.GOODS_COMMNET_LIST_JSON.ordinal()] = 82;
        } catch (NoSuchFieldError e82) {
        }
        try {
            actionOrdinals[Action.GOODS_DETAIL_REFRESH_JSON.ordinal()] = 83;
        } catch (NoSuchFieldError e83) {
        }
        try {
            actionOrdinals[Action.MODIFY_ADDRESS_JSON.ordinal()] = 84;
        } catch (NoSuchFieldError e84) {
        }
        try {
            actionOrdinals[Action.GET_COLLECTION_LIST_JSON.ordinal()] = 85;
        } catch (NoSuchFieldError e85) {
        }
        try {
            actionOrdinals[Action.GET_LETTER_LIST_JSON.ordinal()] = 86;
        } catch (NoSuchFieldError e86) {
        }
        try {
            actionOrdinals[Action.DEL_LETTER_JSON.ordinal()] = 87;
        } catch (NoSuchFieldError e87) {
        }
        try {
            actionOrdinals[Action.GET_RECOMMEND_LIST_JSON.ordinal()] = 88;
        } catch (NoSuchFieldError e88) {
        }
        try {
            actionOrdinals[Action.GET_MC_JSON.ordinal()] = 89;
        } catch (NoSuchFieldError e89) {
        }
        try {
            actionOrdinals[Action.BIND_PHONE_NUMBER_JSON.ordinal()] = 90;
        } catch (NoSuchFieldError e90) {
        }
        try {
            actionOrdinals[Action.SEND_NEW_VER_CODE_JSON.ordinal()] = 91;
        } catch (NoSuchFieldError e91) {
        }
        try {
            actionOrdinals[Action.GOODS_SHOP_GOODS_JSON.ordinal()] = 92;
        } catch (NoSuchFieldError e92) {
        }
        try {
            actionOrdinals[Action.SHOP_SHOPADDRESS_JSON.ordinal()] = 93;
        } catch (NoSuchFieldError e93) {
        }
        try {
            actionOrdinals[Action.GOODS_DETAIL_CHECK_BUY_JSON.ordinal()] = 94;
        } catch (NoSuchFieldError e94) {
        }
        try {
            // Case numbers are plain int literals far below the int limit, so appending more
            // entries cannot overflow them.
            actionOrdinals[Action.GET_GOODSATTRIBUTE_GOODSFD_JSON.ordinal()] = 95;
        } catch (NoSuchFieldError e95) {
        }
        try {
            actionOrdinals[Action.GET_UPDATE_DATA_JSON.ordinal()] = 96;
        } catch (NoSuchFieldError e96) {
        }
        try {
            actionOrdinals[Action.PAY_GET_PAY_WAYS_JSON.ordinal()] = 97;
        } catch (NoSuchFieldError e97) {
        }
        try {
            actionOrdinals[Action.PAY_PAYMENT_PAY_JSON.ordinal()] = 98;
        } catch (NoSuchFieldError e98) {
        }
        try {
            actionOrdinals[Action.GOODS_GET_ORDER_INFO_JSON.ordinal()] = 99;
        } catch (NoSuchFieldError e99) {
        }
        try {
            // Only NoSuchFieldError is caught; any other Throwable raised here escapes the static
            // initializer, so the first access to this class throws ExceptionInInitializerError
            // and later accesses throw NoClassDefFoundError.
            actionOrdinals[Action.GOODS_AROUND_JSON.ordinal()] = 100;
        } catch (NoSuchFieldError e100) {
        }
        try {
            actionOrdinals[Action.COUPON_LIST_JSON.ordinal()] = 101;
        } catch (NoSuchFieldError e101) {
        }
        try {
            actionOrdinals[Action.CUSTOM_GOODS_JSON.ordinal()] = 102;
        } catch (NoSuchFieldError e102) {
        }
        try {
            actionOrdinals[Action.COUPON_RECHARGE_JSON.ordinal()] = 103;
        } catch (NoSuchFieldError e103) {
        }
        try {
            actionOrdinals[Action.APNS_UPLOADDEVICE_JSON.ordinal()] = 104;
        } catch (NoSuchFieldError e104) {
        }
        try {
            actionOrdinals[Action.APNS_OPENMSG_JSON.ordinal()] = 105;
        } catch (NoSuchFieldError e105) {
        }
        try {
            actionOrdinals[Action.EPURES_MY_JSON.ordinal()] = 106;
        } catch (NoSuchFieldError e106) {
        }
        try {
            actionOrdinals[Action.EPURES_REDORDS_JSON.ordinal()] = 107;
        } catch (NoSuchFieldError e107) {
        }
        try {
            actionOrdinals[Action.ORDER_ORDERLIST_JSON.ordinal()] = 108;
        } catch (NoSuchFieldError e108) {
        }
        try {
            // The table records only numbers; what happens for ORDER_CANCEL_ORDER_JSON is decided
            // by whichever code reads 109 back.
            actionOrdinals[Action.ORDER_CANCEL_ORDER_JSON.ordinal()] = 109;
        } catch (NoSuchFieldError e109) {
        }
        try {
            actionOrdinals[Action.ORDER_DETAILS_JSON.ordinal()] = 110;
        } catch (NoSuchFieldError e110) {
        }
        try {
            actionOrdinals[Action.GET_QRCODE_URL_JSON.ordinal()] = 111;
        } catch (NoSuchFieldError e111) {
        }
        try {
            actionOrdinals[Action.SELF_CHECK_COUPON_JSON.ordinal()] = 112;
        } catch (NoSuchFieldError e112) {
        }
        try {
            actionOrdinals[Action.COMMENT_JSON.ordinal()] = 113;
        } catch (NoSuchFieldError e113) {
        }
        try {
            actionOrdinals[Action.SELF_TEST_CODES_JSON.ordinal()] = 114;
        } catch (NoSuchFieldError e114) {
        }
        try {
            actionOrdinals[Action.TRADE_REFUND_REFUND_CHECK_JSON.ordinal()] = 115;
        } catch (NoSuchFieldError e115) {
        }
        try {
            actionOrdinals[Action.TRADE_REFUND_REFUND_INFO_JSON.ordinal()] = 116;
        } catch (NoSuchFieldError e116) {
        }
        try {
            actionOrdinals[Action.LETTER_NEW_JSON.ordinal()] = 117;
        } catch (NoSuchFieldError e117) {
        }
        try {
            actionOrdinals[Action.PUSH_SHOP_INFO_JSON.ordinal()] = 118;
        } catch (NoSuchFieldError e118) {
        }
        try {
            actionOrdinals[Action.ACTION_UPGRADE_JSON.ordinal()] = 119;
        } catch (NoSuchFieldError e119) {
        }
        try {
            actionOrdinals[Action.LOTTERY_JSON.ordinal()] = 120;
        } catch (NoSuchFieldError e120) {
        }
        try {
            actionOrdinals[Action.PUSH_SHOPINFONEW_JSON.ordinal()] = 121;
        } catch (NoSuchFieldError e121) {
        }
        try {
            // The JVM runs this static block once, under the class-initialization lock, and other
            // threads that touch the class wait until the block has finished, so they see every
            // write made here.
            actionOrdinals[Action.PAY_STATUS_JSON.ordinal()] = 122;
        } catch (NoSuchFieldError e122) {
        }
        try {
            actionOrdinals[Action.GOODS_BUYOTHERGOODS_JSON.ordinal()] = 123;
        } catch (NoSuchFieldError e123) {
        }
        try {
            actionOrdinals[Action.USER_DELIVERY_JSON.ordinal()] = 124;
        } catch (NoSuchFieldError e124) {
        }
        try {
            actionOrdinals[Action.LAUCH_CONFIGURATION_JSON.ordinal()] = 125;
        } catch (NoSuchFieldError e125) {
        }
        try {
            actionOrdinals[Action.WELROLIO_ACTIVITIES_JSON.ordinal()] = 126;
        } catch (NoSuchFieldError e126) {
        }
        try {
            actionOrdinals[Action.SHAKE_REQUEST_JSON.ordinal()] = 127;
        } catch (NoSuchFieldError e127) {
        }
        try {
            actionOrdinals[Action.SHAKE_ADVERT_REQUEST_JSON.ordinal()] = 128;
        } catch (NoSuchFieldError e128) {
        }
        try {
            // A listed constant that is missing at run time and a constant that is simply not
            // listed look the same to readers: both leave 0, so code reading the table cannot tell
            // them apart.
            actionOrdinals[Action.SHAKE_ADVERT_ADDCHANCE_JSON.ordinal()] = 129;
        } catch (NoSuchFieldError e129) {
        }
        try {
            actionOrdinals[Action.CODE_CONFIRM_JSON.ordinal()] = 130;
        } catch (NoSuchFieldError e130) {
        }
        try {
            actionOrdinals[Action.TODAY_RECOMMEDN_JSON.ordinal()] = 131;
        } catch (NoSuchFieldError e131) {
        }
        try {
            actionOrdinals[Action.SEARCH_CINEMA_JSON.ordinal()] = 132;
        } catch (NoSuchFieldError e132) {
        }
        try {
            actionOrdinals[Action.GET_HOT_FILM_LIST_JSON.ordinal()] = 133;
        } catch (NoSuchFieldError e133) {
        }
        try {
            actionOrdinals[Action.CINEMA_DETAIL_JSON.ordinal()] = 134;
        } catch (NoSuchFieldError e134) {
        }
        try {
            // If all 140 listed constants exist, exactly 140 slots are nonzero and any others stay
            // 0; with 150 constants in Action, that leaves 10 zeros.
            actionOrdinals[Action.CINEMA_DETAIL_CINEMANUMBERANDPRICE_JSON.ordinal()] = 135;
        } catch (NoSuchFieldError e135) {
        }
        try {
            actionOrdinals[Action.CINEMA_DETAIL_CINEMACOMMENT_JSON.ordinal()] = 136;
        } catch (NoSuchFieldError e136) {
        }
        try {
            actionOrdinals[Action.CINEMA_SCHEDUE_HAS_UNPAIED_ORDER_JSON.ordinal()] = 137;
        } catch (NoSuchFieldError e137) {
        }
        try {
            actionOrdinals[Action.GET_DEVICE_INFO_JSON.ordinal()] = 138;
        } catch (NoSuchFieldError e138) {
        }
        try {
            actionOrdinals[Action.GET_USER_COUNT_JSON.ordinal()] = 139;
        } catch (NoSuchFieldError e139) {
        }
        try {
            // This is the last entry, and 140 is the highest case number, so values in the table
            // range from 0 for unmapped actions up to 140.
            actionOrdinals[Action.GET_MESSAGE_STATUS_JSON.ordinal()] = 140;
        } catch (NoSuchFieldError e140) {
        }
    }
}
