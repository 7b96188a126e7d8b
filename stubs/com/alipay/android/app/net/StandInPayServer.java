// Plain stand-in for the payment server, answering the SDK in process. It takes the SDK's logs,
// says the SDK has no update, and for a pay sends the cashier form of the order (its subject and
// amount, the card and phone inputs, the phone's region list and the pay button). Paying leaves
// the order unpaid: only a test's own call to setPaid answers otherwise; an update is offered only
// when a test's own call to setUpdate gives one.
package com.alipay.android.app.net;

import com.alipay.android.app.encrypt.TriDes;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.sys.GlobalContext;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInPayServer {
    private static boolean paid;
    private static JSONObject update;

    private StandInPayServer() {
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The update the SDK's checks are offered (its url and type, "choice" or "must"); null offers none. */
    public static void setUpdate(JSONObject value) {
        update = value;
    }

    public static HttpResponse handle(String url, String body) throws UnsupportedEncodingException {
        try {
            if (GlobalConstant.LOG_URL.equals(url))
                return answer(200, new JSONObject().put("logs", new JSONObject(body).getJSONObject("data")
                        .getJSONArray("logs").length()));
            JSONObject data = new JSONObject(body).getJSONObject("data");
            if (!GlobalConstant.GATEWAY_URL.equals(url) || !"com.alipay.quickpay".equals(data.optString("api_name")))
                return answer(404, new JSONObject());
            String key = GlobalContext.getEncryptKey();
            JSONObject request = new JSONObject(TriDes.decrypt(key, data.getJSONObject("params").getString("req_data")));
            JSONObject action = request.getJSONObject("action");
            JSONObject result = new JSONObject();
            if ("cashier".equals(action.optString("type")) && "main".equals(action.optString("method")))
                result.put("form", cashierForm(request.optString("order")));
            else if ("cashier".equals(action.optString("type")))
                result.put("code", paid ? "9000" : "4000").put("memo", paid ? "支付成功" : "订单未支付");
            else if ("update".equals(action.optString("type")) && update != null)
                result.put("updateInfo", update);
            return answer(200, new JSONObject().put("data", new JSONObject().put("params",
                    new JSONObject().put("res_data", TriDes.encrypt(key, result.toString())))));
        } catch (JSONException e) {
            return answer(400, new JSONObject());
        }
    }

    private static HttpResponse answer(int status, JSONObject json) throws UnsupportedEncodingException {
        HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, status == 200 ? "OK" : "Error");
        response.setEntity(new StringEntity(json.toString(), "UTF-8"));
        return response;
    }

    /** The value of name="value" in an order text, or "". */
    static String orderField(String order, String name) {
        for (String pair : order.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name))
                return pair.substring(eq + 1).replace("\"", "");
        }
        return "";
    }

    private static JSONObject element(String type, String id) throws JSONException {
        return new JSONObject().put("type", type).put("id", id).put("name", id);
    }

    private static JSONObject block(String id, JSONObject... elements) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject e : elements)
            list.put(e);
        return new JSONObject().put("type", "block").put("id", id).put("elements", list);
    }

    private static JSONObject region(String letter, String... nameAndCode) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < nameAndCode.length; i += 2)
            list.put(new JSONObject().put(nameAndCode[i], nameAndCode[i + 1]));
        return new JSONObject().put(letter, list);
    }

    static JSONObject cashierForm(String order) throws JSONException {
        String amount = orderField(order, "total_fee");
        JSONArray regions = new JSONArray().put(region("A", "澳门", "+853")).put(region("T", "台湾", "+886"))
                .put(region("X", "香港", "+852", "新加坡", "+65")).put(region("Z", "中国大陆", "+86"));
        JSONArray blocks = new JSONArray()
                .put(block("order", element("label", "subject").put("text", orderField(order, "subject")),
                        element("label", "amount").put("text", amount).put("value", amount)))
                .put(block("card", element("input", "card_no").put("label", "卡号").put("hint", "银行卡号")
                        .put("format", "bankcard").put("must", true),
                        element("input", "mobile").put("label", "手机号").put("hint", "银行预留手机号")
                                .put("format", "phone"),
                        element("indexlist", "region").put("country", regions)))
                .put(block("actions", element("button", "pay").put("text", "确认付款")
                        .put("action", new JSONObject().put("name", "Submit"))));
        return new JSONObject().put("name", "cashier").put("blocks", blocks).put("onload",
                "doc:getById(\"amount\"):event(\"text\", alipay:tomoney(doc:getById(\"amount\"):attr(\"value\")));"
                        + "win:alert(\"请核对订单信息\")");
    }
}
