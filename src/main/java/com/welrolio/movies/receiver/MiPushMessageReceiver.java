/*
 * Handles Xiaomi push callbacks and turns them into screen launches. On a registration result it
 * sends the registration argument and device id to PushUploadDataService. On each message it
 * reports the message id to that same service, parses the payload's type and id fields, and starts
 * the matching screen. Parsed ids go into instance fields before dispatchPush reads them to build
 * its intents. Session's app-running state decides whether the target opens directly or
 * MainActivity is started first.
 */
package com.welrolio.movies.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.activity.AlertActivity;
import com.welrolio.movies.activity.CouponListActivity;
import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.activity.WelroLioSpecialListActivity;
import com.welrolio.movies.activity.MainActivity;
import com.welrolio.movies.activity.PaiedOrderListActivity;
import com.welrolio.movies.activity.PushReceiveActivity;
import com.welrolio.movies.activity.TicketNumPwdListActivity;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.activity.movie.MovieDetailActivity2;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.service.PushUploadDataService;
import com.welrolio.movies.utils.STIDUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver implements
        ApiRequestListener {
    private static final String TAG = MiPushMessageReceiver.class.getSimpleName();
    /**
     * Ids parsed from the most recent payload; onReceiveMessage writes each one before
     * dispatchPush copies it into an intent extra.
     */
    private String advertId;
    private String cinemaId;
    private String filmId;
    private String goodsId;
    private String tradeNo;
    private String extraCodeNo;

    /**
     * Maps the numeric type in the payload's first field to a target screen; the codes run from 0
     * to 7 in declaration order.
     */
    public enum PushType {
        ACTIVITY_PUSH(0),
        SINGLE_GOODS_PUSH(1),
        SPECIAL_PUSH(2),
        UNPAYMENT_EXPIRE_ALERT(3),
        WELROLIO_COUPON_EXPIRE_ALERT(4),
        CASH_COUPON_EXPIRE_ALERT(5),
        CINEMA_DETAIL(6),
        FILM_DETAIL(7);
        private int code;

        PushType(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }

    /**
     * Only the nullness of pushTypes is checked, because the search always runs over
     * PushType.values(). Codes with no match fall back to ACTIVITY_PUSH: 6 gives CINEMA_DETAIL and
     * 9 gives ACTIVITY_PUSH.
     */
    public static PushType getPushType(PushType[] pushTypes, int code) {
        if (pushTypes != null) {
            PushType[] arrayOfSwipeAction = PushType.values();
            for (int i = 0; i < arrayOfSwipeAction.length; i++) {
                if (code == arrayOfSwipeAction[i].getCode()) {
                    return arrayOfSwipeAction[i];
                }
            }
            return PushType.ACTIVITY_PUSH;
        } else {
            return PushType.ACTIVITY_PUSH;
        }
    }

    /**
     * Started from a receiver context, so FLAG_ACTIVITY_NEW_TASK is needed for startActivity;
     * CLEAR_TOP removes any activities above an existing instance.
     */
    private static void startCouponListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CouponListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Passes codeNo under extra_code_no, the same key dispatchPush uses for
     * WELROLIO_COUPON_EXPIRE_ALERT.
     */
    private static void startTicketNumPwdActivity(Context context, String codeNo) {
        Intent intent = new Intent(context, TicketNumPwdListActivity.class);
        intent.putExtra("extra_code_no", codeNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Used when a payload carries an image URL. With the app running, a single intent to
     * PushReceiveActivity carries the title, the body, the type's id from its field, the type
     * code, the URL and push_flag; for ACTIVITY_PUSH, AlertActivity is started afterwards.
     * Otherwise MainActivity starts first with start_flag and push_flag, and then
     * PushReceiveActivity gets the same data, marked with the key push instead of push_flag.
     */
    private void dispatchPush(Context context, String title, PushType pushType, boolean isRunning, String body, String imageUrl) {
        Log.d("dev", "isRunning-->" + isRunning);
        Log.d("dev", "filmId-->" + filmId);
        if (isRunning) {

            Intent intent = new Intent();
            intent.putExtra("notification_title", title);
            intent.putExtra("notification_content", body);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Every PushType has a case here, so default is not reached; ACTIVITY_PUSH and
            // CASH_COUPON_EXPIRE_ALERT add no id extra.
            switch (pushType) {
                case ACTIVITY_PUSH:
                case CASH_COUPON_EXPIRE_ALERT:
                    break;
                case SINGLE_GOODS_PUSH:

                    intent.putExtra("goods_id", goodsId);
                    break;
                case SPECIAL_PUSH:
                    intent.putExtra("advert_id", advertId);
                    break;
                case UNPAYMENT_EXPIRE_ALERT:
                    intent.putExtra("trade_no", tradeNo);
                    break;
                case WELROLIO_COUPON_EXPIRE_ALERT:
                    intent.putExtra("extra_code_no", extraCodeNo);
                    break;
                case CINEMA_DETAIL:
                    intent.putExtra("cinemaId", cinemaId);
                    break;
                case FILM_DETAIL:
                    intent.putExtra("filmId", filmId);
                    break;

                default:
                    startMainActivity(context);
                    break;
            }
            intent.putExtra("push_type", pushType.getCode());
            intent.putExtra("url", imageUrl);
            intent.putExtra("push_flag", true);
            intent.setClass(context, PushReceiveActivity.class);
            context.startActivity(intent);
            if (pushType == PushType.ACTIVITY_PUSH) {
                startAlertActivity(context, body, title);
            }

        } else {

            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            intent.putExtra("start_flag", true);
            intent.putExtra("push_flag", true);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            Intent pushIntent = new Intent();
            pushIntent.setClass(context, PushReceiveActivity.class);
            pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pushIntent.putExtra("notification_title", title);
            pushIntent.putExtra("notification_content", body);
            // ACTIVITY_PUSH has no case in this switch, so it reaches default, which calls
            // startMainActivity before the push intent is sent.
            switch (pushType) {
                case CASH_COUPON_EXPIRE_ALERT:
                    break;
                case SINGLE_GOODS_PUSH:

                    pushIntent.putExtra("goods_id", goodsId);
                    break;
                case SPECIAL_PUSH:
                    pushIntent.putExtra("advert_id", advertId);
                    break;
                case UNPAYMENT_EXPIRE_ALERT:
                    pushIntent.putExtra("trade_no", tradeNo);
                    break;
                case WELROLIO_COUPON_EXPIRE_ALERT:
                    pushIntent.putExtra("extra_code_no", extraCodeNo);
                    break;
                case CINEMA_DETAIL:
                    pushIntent.putExtra("cinemaId", cinemaId);
                    break;
                case FILM_DETAIL:
                    pushIntent.putExtra("filmId", filmId);
                    break;

                default:
                    startMainActivity(context);
                    break;
            }
            pushIntent.putExtra("push_type", pushType.getCode());
            pushIntent.putExtra("url", imageUrl);
            pushIntent.putExtra("push", true);
            context.startActivity(pushIntent);
        }
    }

    /**
     * Takes content before title, the reverse of the other helpers' parameter order.
     */
    private static void startAlertActivity(Context context, String content, String title) {
        Intent intent = new Intent(context, AlertActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Marks the intent with push_flag, while the cinema, goods and special list helpers use the
     * key push.
     */
    private static void startMovieDetailActivity(Context context, String title, String content, String filmId) {
        Intent intent = new Intent();
        intent.putExtra("notification_title", title);
        intent.putExtra("notification_content", content);
        intent.putExtra("filmId", filmId);
        intent.putExtra("push_flag", true);
        intent.setClass(context, MovieDetailActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Uses the same start_flag and push_flag extras as the not-running branch of dispatchPush, and
     * is also the fallback for empty or missing ids.
     */
    private static void startMainActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("start_flag", true);
        intent.putExtra("push_flag", true);
        context.startActivity(intent);
    }

    /**
     * Sends tradeNo under trade_no; this is the target for UNPAYMENT_EXPIRE_ALERT when no image is
     * present.
     */
    private static void startPaidOrderListActivity(Context context, String tradeNo) {
        Intent intent = new Intent(context, PaiedOrderListActivity.class);
        intent.putExtra("trade_no", tradeNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private static void startCinemaDetailActivity(Context context, String title, String content, String cinemaId) {
        Intent intent = new Intent();
        intent.putExtra("notification_title", title);
        intent.putExtra("notification_content", content);
        intent.putExtra("cinemaId", cinemaId);
        intent.putExtra("push", true);
        intent.setClass(context, CinemaDetailActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * goodsId must be non-null because it is trimmed here; onReceiveMessage only passes an id that
     * is already trimmed and non-empty.
     */
    private static void startGoodsDetailActivity(Context context, String title, String content, String goodsId) {
        Intent intent = new Intent();
        intent.putExtra("notification_title", title);
        intent.putExtra("notification_content", content);
        intent.putExtra("goods_id", goodsId.trim());
        intent.putExtra("push", true);
        intent.setClass(context, GoodsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private static void startSpecialListActivity(Context context, String title, String content, String advertId) {
        Intent intent = new Intent(context, WelroLioSpecialListActivity.class);
        intent.putExtra("notification_title", title);
        intent.putExtra("notification_content", content);
        intent.putExtra("advert_id", advertId);
        intent.putExtra("push", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public final void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onCommandResult is called. " + message.toString());

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null instead of causing an index error.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        // On a register result with exactly one argument, that argument is logged as the regId and
        // sent as clientId, together with the device id, to PushUploadDataService.
        if ("register".equals(command) && arguments.size() == 1) {
            MiPushClient.getRegId(context);
            LogUtils.logDebug("regId-->" + cmdArg1);
            String deviceId = STIDUtil.getDeviceId(context);
            Intent intent = new Intent(context, PushUploadDataService.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("clientId", cmdArg1);
            intent.putExtra("upload_type", "upload_type_uploaddeviceinfo");
            context.startService(intent);
        }
    }

    /**
     * Payload callback. The message content holds "type|msgId|imageUrl|id", and most cases need all
     * four fields. A blank content does nothing at all.
     */
    @Override
    public final void onReceiveMessage(Context context, MiPushMessage message) {
        Log.v(TAG, "onReceiveMessage is called. " + message.toString());
        // Title and description become the notification extras; the content string holds the
        // pipe-separated payload.
        String title = message.getTitle();
        String content = message.getDescription();
        String payload = message.getContent();

        String imageUrl = "";
        if (!TextUtils.isEmpty(payload)) {
            // Read once; every branch below uses it to choose between opening the target directly
            // and starting MainActivity first.
            boolean isRunning = Session.getInstance(context).isAppRunning();// 判断客户端是否运行
            // Padding each | with spaces keeps empty fields, including trailing ones that
            // String.split would drop. "7|1001||55" becomes ["7 ", " 1001 ", "  ", " 55"], which
            // after trim gives type 7 (FILM_DETAIL), message id 1001, an empty image URL and id
            // 55. "3|12||" keeps four fields instead of two.
            String msgContent = payload.replaceAll("\\|", " \\| ");
            String[] extras = msgContent.split("\\|");
            if (extras == null || extras.length == 0) {
                startMainActivity(context);
                return;
            }
            String pushType = extras[0].trim();
            // A payload with no second field, or a blank one, reports message id 0.
            String messageId = extras.length > 1 ? extras[1].trim() : "";
            if (messageId == null || TextUtils.isEmpty(messageId)) {
                messageId = "0";
            }

            PushType type = PushType.ACTIVITY_PUSH;
            // The status upload runs for every non-empty payload before the type is checked, so it
            // also happens when the type is blank, unknown or unparseable.
            String deviceId = STIDUtil.getDeviceId(context);
            Intent intent = new Intent(context, PushUploadDataService.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("msgid", messageId);
            intent.putExtra("upload_type", "upload_type_getmessagestatus");
            context.startService(intent);

            // A blank first field only opens MainActivity.
            if (pushType == null || TextUtils.isEmpty(pushType)) {
                startMainActivity(context);
            } else {
                try {
                    // A non-numeric type such as "x" throws NumberFormatException and also falls
                    // back to ACTIVITY_PUSH.
                    type = getPushType(PushType.values(), Integer.parseInt(pushType));
                } catch (NumberFormatException e) {
                    type = PushType.ACTIVITY_PUSH;
                }
                LogUtils.logDebug("dev,isRunning--> " + "客户端处理");

                // Each case reads index 2, and most also read index 3, with no length check. A
                // short payload such as "1|5" splits into two fields, so the index error is caught
                // below and only logged, and nothing opens.
                try {
                    switch (type) {
                        case ACTIVITY_PUSH:// 活动
                            // Splitting again with the same padding gives the same fields as
                            // extras.
                            msgContent = payload.replaceAll("\\|", " \\| ");
                            String[] activityExtras = msgContent.split("\\|");
                            imageUrl = activityExtras[2].trim();
                            // With no image, a running app shows the message in AlertActivity and
                            // a stopped app only opens MainActivity; with an image, dispatchPush
                            // handles it.
                            if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {

                                if (isRunning) {
                                    startAlertActivity(context, content, title);

                                } else {
                                    startMainActivity(context);
                                }
                            } else {
                                dispatchPush(context, title, type, isRunning, content, imageUrl);
                            }
                            break;
                        case SINGLE_GOODS_PUSH:// 产品详情
                            LogUtils.logDebug("dev,isRunning-->" + "单品");
                            msgContent = payload.replaceAll("\\|", " \\| ");
                            String[] singleGoodsExtras = msgContent.split("\\|");
                            String currentGoodsId = singleGoodsExtras[3].trim();
                            // Unlike the other cases, the goods screen opens whenever the id is
                            // set, and dispatchPush also runs afterwards if an image URL is
                            // present, so both screens are started.
                            this.goodsId = currentGoodsId;
                            if (TextUtils.isEmpty(goodsId)) {
                                startMainActivity(context);
                            } else {
                                if (isRunning) {
                                    startGoodsDetailActivity(context, title, content, currentGoodsId);
                                } else {
                                    // When the app is not running, MainActivity starts first and
                                    // the target second; the later cases keep this order.
                                    startMainActivity(context);
                                    startGoodsDetailActivity(context, title, content, currentGoodsId);
                                }
                            }
                            imageUrl = singleGoodsExtras[2].trim();
                            if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                                dispatchPush(context, title, type, isRunning, content, imageUrl);
                            }

                            break;
                        case SPECIAL_PUSH: // 专题列表
                            msgContent = payload.replaceAll("\\|", " \\| ");
                            String[] specialExtras = msgContent.split("\\|");
                            // The special list opens directly only when there is no image; with an
                            // image, dispatchPush sends advertId to PushReceiveActivity instead.
                            this.advertId = specialExtras[3].trim();
                            if (TextUtils.isEmpty(advertId)) {
                                startMainActivity(context);
                            } else {
                                imageUrl = specialExtras[2].trim();
                                if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
                                    if (isRunning) {
                                        startSpecialListActivity(context, title, content, advertId);
                                    } else {
                                        startMainActivity(context);
                                        startSpecialListActivity(context, title, content, advertId);
                                    }
                                } else {
                                    dispatchPush(context, title, type, isRunning, content, imageUrl);
                                }
                            }
                            break;
                        case UNPAYMENT_EXPIRE_ALERT: // 未付款订单告警
                            msgContent = payload.replaceAll("\\|", " \\| ");
                            String[] UnpaidExtras = msgContent.split("\\|");
                            // tradeNo goes straight to the order list screen, or through
                            // dispatchPush when an image URL is present.
                            tradeNo = UnpaidExtras[3].trim();
                            if (TextUtils.isEmpty(tradeNo)) {
                                startMainActivity(context);
                            } else {
                                imageUrl = UnpaidExtras[2].trim();
                                if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
                                    if (isRunning) {
                                        startPaidOrderListActivity(context, tradeNo);
                                    } else {
                                        startMainActivity(context);
                                        startPaidOrderListActivity(context, tradeNo);
                                    }
                                } else {
                                    dispatchPush(context, title, type, isRunning, content, imageUrl);
                                }
                            }
                            break;
                        case WELROLIO_COUPON_EXPIRE_ALERT: // 券码告警
                            msgContent = payload.replaceAll("\\|", " \\| ");
                            String[] couponExtras = msgContent.split("\\|");
                            // extraCodeNo is stored before the check so that dispatchPush can send
                            // it under extra_code_no.
                            extraCodeNo = couponExtras[3].trim();

                            if (TextUtils.isEmpty(extraCodeNo)) {
                                startMainActivity(context);
                            } else {
                                imageUrl = couponExtras[2].trim();
                                if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
                                    if (isRunning) {
                                        startTicketNumPwdActivity(context, extraCodeNo);
                                    } else {
                                        startMainActivity(context);
                                        startTicketNumPwdActivity(context, extraCodeNo);
                                    }
                                } else {
                                    dispatchPush(context, title, type, isRunning, content, imageUrl);
                                }
                            }
                            break;
                        case CASH_COUPON_EXPIRE_ALERT: // 代金券告警
                            msgContent = payload.replaceAll("\\|", " \\| ");
                            String[] expireExtras = msgContent.split("\\|");
                            // Only the image field is read, so three fields are enough for this
                            // type; there is no id to check.
                            imageUrl = expireExtras[2].trim();
                            if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
                                if (isRunning) {
                                    startCouponListActivity(context);
                                } else {
                                    startMainActivity(context);
                                    startCouponListActivity(context);
                                }
                            } else {
                                dispatchPush(context, title, type, isRunning, content, imageUrl);
                            }
                            break;
                        case CINEMA_DETAIL: // 影院详情
                            msgContent = payload.replaceAll("\\|", " \\| ");
                            String[] cinemaExtras = msgContent.split("\\|");
                            String currentCinemaId = cinemaExtras[3].trim();
                            // Storing the id in cinemaId lets dispatchPush copy it into the
                            // cinemaId extra.
                            this.cinemaId = currentCinemaId;
                            if (TextUtils.isEmpty(cinemaId)) {
                                startMainActivity(context);
                            } else {
                                imageUrl = cinemaExtras[2].trim();
                                if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
                                    if (isRunning) {
                                        startCinemaDetailActivity(context, title, content, currentCinemaId);
                                    } else {
                                        startMainActivity(context);
                                        startCinemaDetailActivity(context, title, content, currentCinemaId);
                                    }
                                } else {
                                    dispatchPush(context, title, type, isRunning, content, imageUrl);
                                }
                            }
                            break;
                        case FILM_DETAIL: // 影片详情
                            msgContent = payload.replaceAll("\\|", " \\| ");
                            String[] movieExtras = msgContent.split("\\|");
                            // filmId is read from the field by both startMovieDetailActivity and
                            // dispatchPush.
                            this.filmId = movieExtras[3].trim();
                            if (TextUtils.isEmpty(filmId)) {
                                startMainActivity(context);
                            } else {
                                imageUrl = movieExtras[2].trim();
                                if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
                                    if (isRunning) {
                                        startMovieDetailActivity(context, title, content, filmId);
                                    } else {
                                        startMainActivity(context);
                                        startMovieDetailActivity(context, title, content, filmId);
                                    }
                                } else {
                                    dispatchPush(context, title, type, isRunning, content, imageUrl);
                                }
                            }
                            break;
                        // getPushType never returns null and every PushType has a case, so this
                        // branch is not reached.
                        default:
                            startMainActivity(context);
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.logDebug(e.toString());
                }
            }
        }
    }

    @Override
    public void onSuccess(AppApi.Action action, Object result) {

    }

    @Override
    public void onError(AppApi.Action action, Object result) {

    }

}
