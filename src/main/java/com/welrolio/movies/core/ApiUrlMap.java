/*
 * Builds a fixed lookup from AppApi.Action values to the HTTP endpoint URLs the client calls. The
 * constructor does nothing but issue one put per action, so an instance is fully populated as soon
 * as it is built. Lookups go through the inherited HashMap.get, which returns null for any action
 * the constructor never put; SUM_CACHE_SIZE, which CacheSizeTask reports, has no entry here.
 * Several actions hold identical URL strings as separate entries. As a plain HashMap, the map
 * stays mutable after construction, and its iteration order does not follow the order of the puts.
 */
package com.welrolio.movies.core;

import java.util.HashMap;

/**
 * Extends HashMap rather than wrapping one, so every Map method is reachable on an instance. Being
 * package-private and final, it can only be created inside this package and cannot be subclassed.
 */
final class ApiUrlMap extends HashMap<AppApi.Action, String> {

    /**
     * Calls put directly on this. A put whose key is already present replaces the earlier value
     * and raises no error, because HashMap.put overwrites it. A new action therefore needs a key
     * not yet used in this list, or it will silently change an existing mapping.
     */
    ApiUrlMap() {

        // test
        put(AppApi.Action.TEST_JSON, "http://203.0.113.105/api.php/Test/headResponse/");
        // Like TEST_JSON above it, this entry and the next one use hosts different from the one
        // all the later groups share. A change of server host has to be applied to these three
        // separately.
        put(AppApi.Action.TEST_1, "http://s5.img.766.com/230/111009/1048/084931.jpg");
        // The whole path, including its comma and asterisk, is one literal stored as written; this
        // class neither assembles nor encodes any part of it.
        put(AppApi.Action.PAY_FORM, "http://api.mobile.example/api.php/PaySimple/pay/STID/groupbuy_6.4_android_10342_000000000000000_43951138_2419_YuLongCoolpad8750,1080*1920_4.2.1");

        // Holds the same URL as GOODS_DETAIL_JSON further down. Both are separate keys, so editing
        // one string leaves the other pointing at the old endpoint.
        put(AppApi.Action.GOODS_DESCRIPTION_JSON, "http://api.movie.example/api.php/Goods/detail");
        put(AppApi.Action.GRID_VIEW, "");
        // The trailing slash is part of the stored value, and the map does no normalising. Entries
        // here that end in a slash and later ones that do not stay exactly as written.
        put(AppApi.Action.SWITCH_CITY_JSON, "http://api.movie.example/api.php/Movie/District/getCityList/");
        put(AppApi.Action.UPDATE_DATA_JSON, "http://api.movie.example/api.php/Update/updateData/");
        // Holds the same URL as UPDATE_DATA_JSON just above, and, apart from the trailing slash,
        // the same as GET_UPDATE_DATA_JSON further down. The three are independent entries.
        put(AppApi.Action.GET_DISTRICT_JSON, "http://api.movie.example/api.php/Update/updateData/");
        put(AppApi.Action.CATEGORY_NUM_JSON, "http://api.movie.example/api.php/Category/getCateNum/");
        put(AppApi.Action.AREA_NUM_JSON, "http://api.movie.example/api.php/District/getTradeAreanums/");
        put(AppApi.Action.GET_SELECTORS, "http://api.movie.example/api.php/Selector/getSelectors/");
        put(AppApi.Action.GET_TRAVEL_LIST_JSON, "http://api.movie.example/api.php/District/travelCityList/");
        // Differs from HOME_GET_BANNER_JSON only by the trailing slash; each key holds its own
        // string.
        put(AppApi.Action.GET_SHOPPING_BANNER_JSON, "http://api.movie.example/api.php/Advert/advertBanner/");
        put(AppApi.Action.GOODS_JSON, "http://api.movie.example/api.php/Goods/goods/");
        // Goods paths mix naming styles: this one and CUSTOM_GOODS_JSON use an underscore where
        // the others use camel case. Each path has to be copied exactly, not derived from its
        // action name.
        put(AppApi.Action.GOODS_NEW_JSON, "http://api.movie.example/api.php/Goods/new_goods");
        put(AppApi.Action.LOCATION_CITY_JSON, "http://api.movie.example/api.php/Movie/District/getCityByLocation");

        // 电影
        put(AppApi.Action.GET_CINEMA_LIST_JSON, "http://api.movie.example/api.php/ApiIndex/v1cinemasBy");
        // Paths in the movie group are not uniform: some have a Movie segment after the script
        // name and others do not. A new entry cannot be built by pattern from its neighbours.
        put(AppApi.Action.GET_CINEMA_TYPE_JSON, "http://api.movie.example/api.php/Movie/ApiIndex/getCinemaAndBrandType");
        put(AppApi.Action.GET_FILM_SELECTOR_CINEMA_JSON, "http://api.movie.example/api.php/Movie/Film/getSelectorByFilm");
        put(AppApi.Action.GET_CINEMA_LIST_ADVERT_JSON, "http://api.movie.example/api.php/Movie/Cinema/getCinemaAdvert");
        put(AppApi.Action.GET_CINEMA_TYPE_NUM_JSON, "http://api.movie.example/api.php/Movie/Cinema/getTypeNum");
        put(AppApi.Action.GET_CINEMA_DISTRICT_NUM_JSON, "http://api.movie.example/api.php/Movie/Cinema/getDistrictNum");
        put(AppApi.Action.GET_CINEMA_LIST_BY_FILM_JSON, "http://api.movie.example/api.php/Movie/Film/getCinemaListByFilm");
        put(AppApi.Action.GET_SCHEDUL_AVAILABLE_JSON, "http://api.movie.example/api.php/Movie/Film/getSchedulAvailable");
        put(AppApi.Action.GET_CINEMA_LIST2_JSON, "http://api.movie.example/api.php/Movie/ApiIndex/v2cinemasByB");
        put(AppApi.Action.MOVIE_GET_RECENTLY_CINEMA_JSON, "http://api.movie.example/api.php/ApiIndex/cinemaSoon");
        put(AppApi.Action.MOVIE_GET_CINEMA_RECOMMEND_JSON, "http://api.movie.example/api.php/ApiIndex/cinemaRecommend");
        put(AppApi.Action.MOVIE_GET_FILMS_BY_CINEMA_ID_JSON, "http://api.movie.example/api.php/Film/getFilmByCinemaId");
        put(AppApi.Action.MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON, "http://api.movie.example/api.php/Movie/Film/getSchedule");
        // Holds the same URL as MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON just above; here the two
        // actions differ only by key.
        put(AppApi.Action.MOVIE_GET_UNRELIABLE_SCHEDULE_BY_FILM_ID_JSON, "http://api.movie.example/api.php/Movie/Film/getSchedule");
        put(AppApi.Action.MOVIE_GET_FILM_DETAIL_JSON, "http://api.movie.example/api.php/Movie/ApiIndex/filmDetail");
        put(AppApi.Action.MOVIE_GET_HOT_SCREEN_FILM_JSON, "http://api.movie.example/api.php/ApiIndex/filmHot");
        // Holds the same URL as MOVIE_GET_HOT_SCREEN_FILM_JSON, so the stored address alone does
        // not tell the two actions apart.
        put(AppApi.Action.MOVIE_GET_WILL_SCREEN_FILM_JSON, "http://api.movie.example/api.php/ApiIndex/filmHot");
        put(AppApi.Action.MOVIE_CREAE_ORDER_JSON, "http://api.movie.example/api.php/Film/createOrder");
        put(AppApi.Action.MOVIE_GET_TICKET_STATUE_JSON, "http://api.movie.example/api.php/Movie/Film/getTicketCode");
        put(AppApi.Action.MOVIE_GET_CINEMAS_SEATS_JSON, "http://api.movie.example/api.php/Movie/Film/seatList");
        put(AppApi.Action.MOVIE_GET_CINEMAS_SALED_SEATS_JSON, "http://api.movie.example/api.php/Film/queryLockSeatsAndSections");
        put(AppApi.Action.MOVIE_GET_CINEMAS_BY_FILM_JSON, "http://api.movie.example/api.php/FilmCinema/getCinemaByFilm");
        put(AppApi.Action.MOVIE_GET_GROUP_GOODS_JSON, "http://api.movie.example/api.php/Film/CinemaGoodsInfo");
        put(AppApi.Action.MOVIE_GET_FILM_NUM_AND_PRICE_JSON, "http://api.movie.example/api.php/Movie/Film/getFilmNumberAndPrice");
        put(AppApi.Action.MOVIE_GET_FILM_COMMENTS_JSON, "http://api.movie.example/api.php/FilmList/getFilmComment");
        put(AppApi.Action.MOVIE_GET_FILM_ORDER_DETAIL_JSON, "http://api.movie.example/api.php/FilmList/orderDetail");
        put(AppApi.Action.MOVIE_GET_FILM_ORDER_LIST, "http://api.movie.example/api.php/Film/orderList");
        // Holds the same URL as CINEMA_DETAIL_JSON near the end of the constructor. Changing the
        // cinema detail path means editing both puts.
        put(AppApi.Action.MOVIE_GET_CINEMA_JSON, "http://api.movie.example/api.php/Movie/ApiIndex/cinemaDetail");
        put(AppApi.Action.MOVIE_GET_WELROLIO_COUPON_DETAIL_JSON, "http://api.movie.example/api.php/FilmList/getTicketDetail");

        // 用户相关
        put(AppApi.Action.USER_LOGIN_JSON, "http://api.movie.example/api.php/Login/login");
        put(AppApi.Action.USER_QUICK_LOGIN_GET_CHECKCODE_JSON, "http://api.movie.example/api.php/Login/getMobileCode");
        put(AppApi.Action.USER_QUICK_LOGIN_JSON, "http://api.movie.example/api.php/Login/mobileLogin");
        put(AppApi.Action.USER_BIND_LOGIN_JSON, "http://api.movie.example/api.php/Login/mobileBind");
        put(AppApi.Action.USER_UNION_LOGIN_JSON, "http://api.movie.example/api.php/Joinlogin/login");

        // 首页
        put(AppApi.Action.HOME_GET_BANNER_JSON, "http://api.movie.example/api.php/Advert/advertBanner");
        put(AppApi.Action.HOME_GET_CATEGORY_JSON, "http://api.movie.example/api.php/Category/getCateList");
        put(AppApi.Action.HOME_GET_SUPERRECOMMEND_JSON, "http://api.movie.example/api.php/UserRecommend/spRecommend");

        // 注册相关
        put(AppApi.Action.REGISTER_MOBILE_CHECK_JSON, "http://api.movie.example/api.php/Login/regMobileCheck");
        put(AppApi.Action.REGISTER_GET_CHECKCODE_JSON, "http://api.movie.example/api.php/Login/getRegCode");
        put(AppApi.Action.REGISTER_CHECKCODE_JSON, "http://api.movie.example/api.php/Login/regCodeCheck");
        put(AppApi.Action.REGISTER_MOBILE_JSON, "http://api.movie.example/api.php/Login/regMobile");

        // 反馈
        put(AppApi.Action.GET_FEED_REPLY_JSON, "http://api.movie.example/api.php/Feedback/getFeedReply");
        put(AppApi.Action.SAVE_FEED_REPLY_JSON, "http://api.movie.example/api.php/Feedback/saveFeedback");

        // 搜索
        put(AppApi.Action.GET_HOT_WORDS_JSON, "http://api.movie.example/api.php/Search/getHotWords");
        put(AppApi.Action.GET_SUGGEST_WORDS_JSON, "http://api.movie.example/api.php/Movie/Cinema/getSuggestWords");

        put(AppApi.Action.GET_GOODS_DETAIL_JSON, "http://api.movie.example/api.php/Goods/goodsDetail");
        put(AppApi.Action.SEARCH_JSON, "http://api.movie.example/api.php/Search/search");
        put(AppApi.Action.USER_FIND_PWD, "http://api.movie.example/api.php/Pass/findPWD");

        // 主题
        put(AppApi.Action.THEME_CONTENT_JSON, "http://api.movie.example/api.php/Movie/FilmCinema/themeContent");
        // 获取常用地址
        put(AppApi.Action.USER_ADDRESS_NEAR_ADDRESS_JSON, "http://api.movie.example/api.php/UserAddress/nearAddress");
        // 添加常用地址
        put(AppApi.Action.USER_ADDRESS_ADD_NEAR_JSON, "http://api.movie.example/api.php/UserAddress/addNear");
        // 删除常用地址
        put(AppApi.Action.USER_ADDRESS_DEL_ADDRESS_JSON, "http://api.movie.example/api.php/UserAddress/deleteNear");

        // 抽奖
        put(AppApi.Action.LOTTERY_TOCKET_JSON, "http://api.movie.example/api.php/Lottery/getticket");
        put(AppApi.Action.LOTTERY_WIN_JSON, "http://api.movie.example/api.php/Lottery/getWinninginfo");

        put(AppApi.Action.GOODS_SIMILAR_JSON, "http://api.movie.example/api.php/Goods/similars");

        put(AppApi.Action.UPDATE_PWD_JSON, "http://api.movie.example/api.php/Login/updatePass");
        put(AppApi.Action.SET_PCCODE_JSON, "http://api.movie.example/api.php/UserSetting/setPCode");

        // 给手机号发送验证码
        put(AppApi.Action.SEND_CODE_USER_JSON, "http://api.movie.example/api.php/Function/sendCodeForUserSetting");

        // 获取个人信息
        put(AppApi.Action.GET_PROFILE_JSON, "http://api.movie.example/api.php/Users/profile");

        // 消费码消费列表
        put(AppApi.Action.GET_CODELIST_JSON, "http://api.movie.example/api.php/Movie/Code/moviecodesList");

        // 消费码消费列表
        put(AppApi.Action.GET_CODE_DETAIL_JSON, "http://api.movie.example/api.php/Movie/Code/moviecodesList");

        // GET_CODELIST_JSON, GET_CODE_DETAIL_JSON and this entry all hold one identical URL as
        // three separate values. A path change must be made three times.
        put(AppApi.Action.GET_CODELIST_FOR_GOODS_JSON, "http://api.movie.example/api.php/Movie/Code/moviecodesList");

        put(AppApi.Action.PUSH_SWITCH__JSON, "http://api.movie.example/api.php/Apns/pushSwitch");

        put(AppApi.Action.ADDRESS_LIST_JSON, "http://api.movie.example/api.php/UserAddress/myAddress");
        // 添加地址
        put(AppApi.Action.ADD_ADDRESS_JSON, "http://api.movie.example/api.php/UserAddress/addAddress");

        // 删除地址
        put(AppApi.Action.DELETE_ADDRESS_JSON, "http://api.movie.example/api.php/UserAddress/deleteAddress");

        // 修改地址
        put(AppApi.Action.MODIFY_ADDRESS_JSON, "http://api.movie.example/api.php/UserAddress/editAddress");

        // 获取商品详情数据
        put(AppApi.Action.GOODS_DETAIL_JSON, "http://api.movie.example/api.php/Goods/detail");

        // 添加收藏
        put(AppApi.Action.GOODS_ADD_COLLECTION_JSON, "http://api.movie.example/api.php/UserCollect/updateCollection");

        // 取消收藏
        put(AppApi.Action.GOODS_CANCEL_COLLECTION_JSON, "http://api.movie.example/api.php/UserCollect/updateCollection");

        // 获取评论列表
        put(AppApi.Action.GOODS_COMMNET_LIST_JSON, "http://api.movie.example/api.php/Comment/getCommentList");

        // 获取商品详情数据
        put(AppApi.Action.GOODS_DETAIL_REFRESH_JSON, "http://api.movie.example/api.php/Goods/goodsDetailRefresh");

        // 是否可购买
        put(AppApi.Action.GOODS_DETAIL_CHECK_BUY_JSON, "http://api.movie.example/api.php/PaySimple/check");

        // 订单信息
        put(AppApi.Action.GOODS_GET_ORDER_INFO_JSON, "http://api.movie.example/api.php/Pay/orderinfo");

        // Same path as UPDATE_DATA_JSON near the top, but without its trailing slash.
        put(AppApi.Action.GET_UPDATE_DATA_JSON, "http://api.movie.example/api.php/Update/updateData");

        //支付方式
        put(AppApi.Action.PAY_GET_PAY_WAYS_JSON, "http://api.movie.example/api.php/Pay/payways");

        //调用支付
        put(AppApi.Action.PAY_PAYMENT_PAY_JSON, "http://api.movie.example/api.php/Payment/pay");

        // 获取商品属性
        put(AppApi.Action.GET_GOODSATTRIBUTE_GOODSFD_JSON, "http://api.movie.example/api.php/GoodsAttribute/goodsFd");

        // 获取我参加的抽奖
        put(AppApi.Action.LOTTERY_JOIN_JSON, "http://api.movie.example/api.php/Lottery/myjoin");
        // 获取收藏列表
        put(AppApi.Action.GET_COLLECTION_LIST_JSON, "http://api.movie.example/api.php/UserCollect/collect");
        // 商家中心 获取 商家 在售
        put(AppApi.Action.GOODS_SHOP_GOODS_JSON, "http://api.movie.example/api.php/Goods/shopGoods");

        // 获取 商家位置列表
        put(AppApi.Action.SHOP_SHOPADDRESS_JSON, "http://api.movie.example/api.php/Shop/shopAddress");

        put(AppApi.Action.COUPON_LIST_JSON, "http://api.movie.example/api.php/Coupon/couponList");

        // 获取个性化推荐
        put(AppApi.Action.GET_RECOMMEND_LIST_JSON, "http://api.movie.example/api.php/UserRecommend/recommend");
        put(AppApi.Action.GET_MC_JSON, "http://api.movie.example/api.php/Function/checkMC");
        // 发送新手机号验证码
        put(AppApi.Action.SEND_NEW_VER_CODE_JSON, "http://api.movie.example/api.php/Function/sendNewVerCode");
        // 绑定新手机号码
        put(AppApi.Action.BIND_PHONE_NUMBER_JSON, "http://api.movie.example/api.php/Function/checkNewVerCode");


        //获取周边商品列表
        put(AppApi.Action.GOODS_AROUND_JSON, "http://api.movie.example/api.php/Goods/around");
        put(AppApi.Action.CUSTOM_GOODS_JSON, "http://api.movie.example/api.php/Goods/custom_goods");
        put(AppApi.Action.GET_LETTER_LIST_JSON, "http://api.movie.example/api.php/Letter/getLetterList");
        put(AppApi.Action.DEL_LETTER_JSON, "http://api.movie.example/api.php/Letter/delLetter");
        put(AppApi.Action.APNS_UPLOADDEVICE_JSON, "http://api.movie.example/api.php/Apns/uploadDevice");

        put(AppApi.Action.COUPON_RECHARGE_JSON, "http://api.movie.example/api.php/Code/recharge");

        put(AppApi.Action.APNS_OPENMSG_JSON, "http://api.movie.example/api.php/Apns/openMsg");

        put(AppApi.Action.EPURES_MY_JSON, "http://api.movie.example/api.php/Epurse/my");
        // 提现记录
        put(AppApi.Action.EPURES_REDORDS_JSON, "http://api.movie.example/api.php/Epurse/tixianRecords");
        // 全部订单
        put(AppApi.Action.ORDER_ORDERLIST_JSON, "http://api.movie.example/api.php/Movie/MyList/ordersListNew");
        // 取消订单
        put(AppApi.Action.ORDER_CANCEL_ORDER_JSON, "http://api.movie.example/api.php/Movie/Order/cancel_order");
        // 订单详情
        put(AppApi.Action.ORDER_DETAILS_JSON, "http://api.movie.example/api.php/Movie/Order/orderDetail");
        // 评价
        put(AppApi.Action.COMMENT_JSON, "http://api.movie.example/api.php/Comment/comment");

        put(AppApi.Action.GET_QRCODE_URL_JSON, "http://api.movie.example/api.php/Users/invite");

        // 获取团购券的验证码
        put(AppApi.Action.SELF_TEST_CODES_JSON, "http://api.movie.example/api.php/VerifyCode/getSelfTestCodes");

        put(AppApi.Action.TRADE_REFUND_REFUND_CHECK_JSON, "http://api.movie.example/api.php/TradeRefund/refundCheck");

        put(AppApi.Action.TRADE_REFUND_REFUND_INFO_JSON, "http://api.movie.example/api.php/TradeRefund/refundInfo");

        // 获取消息推送
        put(AppApi.Action.LETTER_NEW_JSON, "http://api.movie.example/api.php/Letter/getLetterNew");

        // 获取消息推送商家信息
        put(AppApi.Action.PUSH_SHOP_INFO_JSON, "http://api.movie.example/api.php/Push/shopInfo");

        //获取最新的UTF版本号

        put(AppApi.Action.ACTION_UPGRADE_JSON, "http://api.movie.example/api.php/Movie/Upgrade/utfversion");

        // Holds the same URL as LOTTERY_JOIN_JSON above.
        put(AppApi.Action.LOTTERY_JSON, "http://api.movie.example/api.php/Lottery/myjoin");
        put(AppApi.Action.PUSH_SHOPINFONEW_JSON, "http://api.movie.example/api.php/Push/shopInfoNew");

        put(AppApi.Action.PAY_STATUS_JSON, "http://api.movie.example/api.php/Pay/status");

        put(AppApi.Action.GOODS_BUYOTHERGOODS_JSON, "http://api.movie.example/api.php/Goods/buyOtherGoods");

        put(AppApi.Action.LOGIN_LOGOUT_JSON, "http://api.movie.example/api.php/Login/logout");

        // Holds the same URL as GET_QRCODE_URL_JSON above, under a key for a different action.
        put(AppApi.Action.SELF_CHECK_COUPON_JSON, "http://api.movie.example/api.php/Users/invite");

        put(AppApi.Action.USER_DELIVERY_JSON, "http://api.movie.example/api.php/UserDelivery/delivery");
        put(AppApi.Action.SHAKE_REQUEST_JSON, "http://api.movie.example/api.php/ShakeActivity/shake");
        put(AppApi.Action.SHAKE_ADVERT_REQUEST_JSON, "http://api.movie.example/api.php/Advert/shake");
        put(AppApi.Action.SHAKE_ADVERT_ADDCHANCE_JSON, "http://api.movie.example/api.php/ShakeActivity/addChance");
        put(AppApi.Action.CODE_CONFIRM_JSON, "http://api.movie.example/api.php/Code/confirm");
        put(AppApi.Action.UPLOAD_DEBUG_ERROR, "http://api.movie.example/api.php/Log/logs");
        put(AppApi.Action.TODAY_RECOMMEDN_JSON, "http://api.movie.example/api.php/UserRecommend/dailyRecommend");
        put(AppApi.Action.POST_HEART_INFO, "http://api.movie.example/api.php/Heart/heart");
        put(AppApi.Action.APNS_HOME_JSON, "http://api.movie.example/api.php/Apns/home");

        put(AppApi.Action.SEARCH_CINEMA_JSON, "http://api.movie.example/api.php/Movie/Cinema/serchCinemaC");
        put(AppApi.Action.GET_HOT_FILM_LIST_JSON, "http://api.movie.example/api.php/Movie/Film/getHotFilmList");
        put(AppApi.Action.CINEMA_DETAIL_JSON, "http://api.movie.example/api.php/Movie/ApiIndex/cinemaDetail");
        put(AppApi.Action.CINEMA_DETAIL_CINEMANUMBERANDPRICE_JSON, "http://api.movie.example/api.php/Movie/Film/getCinemaNumberAndPrice");
        put(AppApi.Action.CINEMA_DETAIL_CINEMACOMMENT_JSON, "http://api.movie.example/api.php/Movie/Cinema/getCinemaComment");

        put(AppApi.Action.CINEMA_SCHEDUE_HAS_UNPAIED_ORDER_JSON, "http://api.movie.example/api.php/Movie/Cinema/isHasNoPayOrder");

        put(AppApi.Action.GET_DEVICE_INFO_JSON, "http://api.movie.example/api.php/Movie/Cinema/getDeviceInfo");

        put(AppApi.Action.CINEMA_GAME_ACTIVITY_INFO_JSON, "http://api.movie.example/api.php/Movie/Cinema/getActivityInfo");
        put(AppApi.Action.GET_USER_COUNT_JSON, "http://api.movie.example/api.php/Movie/ApiIndex/getUserCountByUid");
        put(AppApi.Action.GET_MESSAGE_STATUS_JSON, "http://api.movie.example/api.php/Movie/Cinema/getMessageStatus");
        // The order of puts matters only when a key repeats, so new entries can go anywhere in the
        // constructor.
        put(AppApi.Action.LAUCH_CONFIGURATION_JSON, "http://api.movie.example/api.php/Movie/Cinema/getStartActivity");

    }
}
