/*
 * Turns a payment-methods JSON response into a Payways entity that holds an optional coupon
 * Payway, an optional balance Payway and a list of third-party Payway entries, each of which may
 * carry credit-card and deposit-card PaywayChild lists. parse only builds the top-level JSONObject
 * and hands it to parsePayways, which copies string fields key by key and sets a field only when
 * its key is present. Structural errors below the top level are swallowed, so callers get a partly
 * filled Payways instead of an exception.
 */
package com.welrolio.movies.parser.jsonparser;

import com.welrolio.movies.entity.Payway;
import com.welrolio.movies.entity.PaywayChild;
import com.welrolio.movies.entity.Payways;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式
 * 
 */
public class PayWayDataParser {
    /**
     * Throws JSONException only when the text itself is not a JSON object; all later errors are
     * absorbed inside parsePayways.
     */
    public static Payways parse(String json) throws JSONException {
        return parsePayways(new JSONObject(json));
    }

    // 支付方式
    private static Payways parsePayways(JSONObject data) {
        // The result is created as the first step of the try, so the method returns a non-null
        // Payways unless the constructor itself throws, and it keeps every section that was
        // assigned before a failure.
        Payways entities = null;
        try {
            entities = new Payways();
            // The coupon and balance blocks read the same thirteen keys into a Payway; an absent
            // key leaves the matching field at whatever the Payway constructor sets.
            if (data.has("coupon")) {
                Payway payway = new Payway();
                // getJSONObject throws if coupon is not an object, for example a string; the catch
                // below then skips both balance and third_pay_ways.
                JSONObject coupon = data.getJSONObject("coupon");
                if (coupon.has("pay_id")) {
                    payway.setPayId(coupon.getString("pay_id"));
                }
                if (coupon.has("category_pay_id")) {
                    payway.setCategoryPayId(coupon.getString("category_pay_id"));
                }
                if (coupon.has("pay_name")) {
                    payway.setPayName(coupon.getString("pay_name"));
                }
                if (coupon.has("platform")) {
                    payway.setPlatform(coupon.getString("platform"));
                }
                if (coupon.has("third_pay_way")) {
                    payway.setThirdPayWay(coupon.getString("third_pay_way"));
                }
                if (coupon.has("title")) {
                    payway.setTitle(coupon.getString("title"));
                }
                if (coupon.has("intro")) {
                    payway.setIntro(coupon.getString("intro"));
                }
                if (coupon.has("icon")) {
                    payway.setIcon(coupon.getString("icon"));
                }
                if (coupon.has("sort")) {
                    payway.setSort(coupon.getString("sort"));
                }
                if (coupon.has("remark")) {
                    payway.setRemark(coupon.getString("remark"));
                }
                if (coupon.has("status")) {
                    payway.setStatus(coupon.getString("status"));
                }
                if (coupon.has("title_ext")) {
                    payway.setTitleExt(coupon.getString("title_ext"));
                }
                if (coupon.has("intro_highlight")) {
                    payway.setIntroHighlight(coupon
                            .getString("intro_highlight"));
                }
                // The coupon Payway is attached only after all its fields are read, so a failure
                // inside this block leaves the coupon unset.
                entities.setCoupon(payway);
            }

            // Uses the same mapping as coupon, stored through setBalance; it runs only if the
            // coupon block completed.
            if (data.has("balance")) {
                Payway payway = new Payway();
                JSONObject balance = data.getJSONObject("balance");
                if (balance.has("pay_id")) {
                    payway.setPayId(balance.getString("pay_id"));
                }
                if (balance.has("category_pay_id")) {
                    payway.setCategoryPayId(balance
                            .getString("category_pay_id"));
                }
                if (balance.has("pay_name")) {
                    payway.setPayName(balance.getString("pay_name"));
                }
                if (balance.has("platform")) {
                    payway.setPlatform(balance.getString("platform"));
                }
                if (balance.has("third_pay_way")) {
                    payway.setThirdPayWay(balance.getString("third_pay_way"));
                }
                if (balance.has("title")) {
                    payway.setTitle(balance.getString("title"));
                }
                if (balance.has("intro")) {
                    payway.setIntro(balance.getString("intro"));
                }
                if (balance.has("icon")) {
                    payway.setIcon(balance.getString("icon"));
                }
                if (balance.has("sort")) {
                    payway.setSort(balance.getString("sort"));
                }
                if (balance.has("remark")) {
                    payway.setRemark(balance.getString("remark"));
                }
                if (balance.has("status")) {
                    payway.setStatus(balance.getString("status"));
                }
                if (balance.has("title_ext")) {
                    payway.setTitleExt(balance.getString("title_ext"));
                }
                if (balance.has("intro_highlight")) {
                    payway.setIntroHighlight(balance
                            .getString("intro_highlight"));
                }
                entities.setBalance(payway);
            }

            // Each array element becomes one Payway, kept in array order; an empty array still
            // sets an empty list.
            if (data.has("third_pay_ways")) {
                JSONArray third_pay_ways = data.getJSONArray("third_pay_ways");
                List<Payway> list = new ArrayList<Payway>();
                // If any element fails to parse, control jumps to the catch before setPayways, so
                // the whole list is dropped while coupon and balance stay set. For example, with
                // three entries where the second is not an object, getJSONObject(1) throws and
                // payways is never assigned.
                for (int i = 0; i < third_pay_ways.length(); i++) {
                    Payway payway = new Payway();
                    JSONObject third_pay_way = third_pay_ways.getJSONObject(i);
                    if (third_pay_way.has("pay_id")) {
                        payway.setPayId(third_pay_way.getString("pay_id"));
                    }
                    if (third_pay_way.has("category_pay_id")) {
                        payway.setCategoryPayId(third_pay_way
                                .getString("category_pay_id"));
                    }
                    if (third_pay_way.has("pay_name")) {
                        payway.setPayName(third_pay_way.getString("pay_name"));
                    }
                    if (third_pay_way.has("platform")) {
                        payway.setPlatform(third_pay_way.getString("platform"));
                    }
                    if (third_pay_way.has("third_pay_way")) {
                        payway.setThirdPayWay(third_pay_way
                                .getString("third_pay_way"));
                    }
                    if (third_pay_way.has("title")) {
                        payway.setTitle(third_pay_way.getString("title"));
                    }
                    if (third_pay_way.has("intro")) {
                        payway.setIntro(third_pay_way.getString("intro"));
                    }
                    if (third_pay_way.has("icon")) {
                        payway.setIcon(third_pay_way.getString("icon"));
                    }
                    if (third_pay_way.has("sort")) {
                        payway.setSort(third_pay_way.getString("sort"));
                    }
                    if (third_pay_way.has("remark")) {
                        payway.setRemark(third_pay_way.getString("remark"));
                    }
                    if (third_pay_way.has("status")) {
                        payway.setStatus(third_pay_way.getString("status"));
                    }
                    if (third_pay_way.has("title_ext")) {
                        payway.setTitleExt(third_pay_way
                                .getString("title_ext"));
                    }
                    if (third_pay_way.has("intro_highlight")) {
                        payway.setIntroHighlight(third_pay_way
                                .getString("intro_highlight"));
                    }

                    // Each credit_card entry becomes a PaywayChild with card_id and card_name
                    // copied when present; an empty array leaves creditCard unset instead of
                    // setting an empty list.
                    if (third_pay_way.has("credit_card")) {
                        JSONArray credit_cards = third_pay_way
                                .getJSONArray("credit_card");
                        List<PaywayChild> chids = new ArrayList<PaywayChild>();
                        // Example: credit_card [{"card_id":"7"}] yields one PaywayChild with
                        // cardId "7" and cardName left unset.
                        for (int j = 0; j < credit_cards.length(); j++) {
                            JSONObject credit_card = credit_cards
                                    .getJSONObject(j);
                            PaywayChild chid = new PaywayChild();
                            if (credit_card.has("card_id")) {
                                chid.setCardId(credit_card.getString("card_id"));
                            }
                            if (credit_card.has("card_name")) {
                                chid.setCardName(credit_card
                                        .getString("card_name"));
                            }
                            chids.add(chid);
                        }
                        if (!chids.isEmpty()) {
                            payway.setCreditCard(chids);
                        }
                    }
                    
                    // Follows the same rule as credit_card, stored through setDepositCard; the
                    // loop variable credit_card here holds deposit-card entries.
                    if (third_pay_way.has("deposit_card")) {
                        JSONArray deposit_cards = third_pay_way
                                .getJSONArray("deposit_card");
                        List<PaywayChild> deposit_cards_chids = new ArrayList<PaywayChild>();
                        for (int j = 0; j < deposit_cards.length(); j++) {
                            JSONObject credit_card = deposit_cards
                                    .getJSONObject(j);
                            PaywayChild chid = new PaywayChild();
                            if (credit_card.has("card_id")) {
                                chid.setCardId(credit_card.getString("card_id"));
                            }
                            if (credit_card.has("card_name")) {
                                chid.setCardName(credit_card
                                        .getString("card_name"));
                            }
                            deposit_cards_chids.add(chid);
                        }
                        if (!deposit_cards_chids.isEmpty()) {
                            payway.setDepositCard(deposit_cards_chids);
                        }
                    }
                    // The entry is added even when none of its keys were present, giving a Payway
                    // with only constructor defaults.
                    list.add(payway);
                }
                entities.setPayways(list);
            }
        } catch (JSONException e) {
        }
        // Reached both on success and after a swallowed JSONException; the return value alone does
        // not tell the caller which happened.
        return entities;
    }
}
