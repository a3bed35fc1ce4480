/*
 * Parses a table response into static fields shared by all instances: group order, titles, column
 * headers, per-group qualifier values and, for each group, rows of cell strings in header order.
 * parseTable returns 12 when parsing finishes, 11 for a null response and 13 when the outer parse
 * fails. responseListener reports 12 as success with tag and passes any other code as text to
 * onError. Each collection is recreated only when parsing reaches it.
 */
package app.match.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.stack.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableParser {
    public static HashMap<String, String> qualifiers;
    public static ArrayList<String> headers;
    public static LinkedHashMap<String, HashMap<Integer, ArrayList<String>>> groupedRows;
    public static ArrayList<String> order;
    public static ArrayList<String> titles;
    public ResponseCallback callback;
    public long startTime;
    public String tag;

    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError arg0) {
            TableParser.this.callback.onError(arg0.getMessage());
        }

    };

    public Response.Listener<String> responseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            int result = 12;
            try {
                result = parseTable(response);
                if (result == 12) {
                    TableParser.this.callback.onSuccess(TableParser.this.tag);
                } else {
                    // The error text is "11" or "13". An exception thrown here yields an empty
                    // string instead.
                    TableParser.this.callback.onError(Integer.toString(result));
                }
            } catch (Exception e) {
                TableParser.this.callback.onError(new String());
                e.printStackTrace();
            }
        }
    };

    public int parseTable(String response) throws JSONException {
        // 11 is returned before any static field is touched, so earlier results stay in place.
        if (response == null) return 11;
        try {
            JSONObject jo = new JSONObject(response);
            try {
                String seriesId = jo.has("series_id") ? jo.getString("series_id") : null;
                String seriesName = jo.has("series_name") ? jo.getString("series_name") : null;
                JSONObject jMinQual = null;
                // The qualifiers map and order are reset on every parse, so a response without
                // "min_qual" or "order" keeps nothing from an earlier table.
                qualifiers = new HashMap<String, String>();
                if (jo.has("min_qual")) {
                    jMinQual = jo.getJSONObject("min_qual");
                }
                order = new ArrayList<String>();
                if (jo.has("order")) {
                    JSONArray jArray = jo.getJSONArray("order");
                    String curUnit;
                    for (int i = 0; i < jArray.length(); i++) {
                        curUnit = jArray.getString(i);
                        order.add(curUnit);
                    }
                }
                titles = new ArrayList<String>();
                if (jo.has("title")) {
                    JSONArray jArray = jo.getJSONArray("title");
                    String curUnit;
                    for (int i = 0; i < jArray.length(); i++) {
                        curUnit = jArray.getString(i);
                        titles.add(curUnit);
                    }
                }
                headers = new ArrayList<String>();
                if (jo.has("header")) {
                    JSONArray jArray = jo.getJSONArray("header");
                    String curUnit;
                    for (int i = 0; i < jArray.length(); i++) {
                        curUnit = jArray.getString(i);
                        headers.add(curUnit);
                    }
                }
                boolean isSingleGroup = jo.has("consider_group") ? jo.getBoolean("consider_group") : false;
                groupedRows = new LinkedHashMap<String, HashMap<Integer, ArrayList<String>>>();
                // Without a "group" object this still counts as success. groupedRows stays empty
                // while order, titles and headers hold the new values.
                if (!jo.has("group")) return 12;
                JSONObject jGroup = jo.getJSONObject("group");
                Iterator<?> keys = jGroup.keys();
                String curGroup;
                JSONArray curGroupItemsArr;

                // Groups are visited in "order" list order, not by the keys of "group", and the
                // LinkedHashMap keeps that order. A name listed in "order" but absent from "group"
                // throws and ends the loop, keeping the groups read so far.
                for (int i = 0; i < order.size(); i++) {
                    LinkedHashMap<Integer, ArrayList<String>> curGroupRows = new LinkedHashMap<Integer, ArrayList<String>>();
                    curGroup = order.get(i).toString();
                    curGroupItemsArr = jGroup.getJSONArray(curGroup);
                    if (curGroupItemsArr != null) {
                        // A group without a "min_qual" entry gets no qualifier count.
                        if (jMinQual != null && jMinQual.has(curGroup)) {
                            // A value that is empty after trimming, such as "  ", is not stored,
                            // while "2" is stored as the string "2".
                            if (jMinQual.getString(curGroup) != null &&
                                    jMinQual.getString(curGroup).trim().length() > 0) {
                                qualifiers.put(curGroup, jMinQual.getString(curGroup));
                            }
                        }
                        JSONObject curGroupItem;
                        ArrayList<String> cells;
                        for (int j = 0; j < curGroupItemsArr.length(); j++) {
                            curGroupItem = curGroupItemsArr.getJSONObject(j);
                            cells = new ArrayList<String>();

                            for (String header : headers) {
                                // A header missing from a row yields an empty cell, so each row
                                // has exactly headers.size() cells. With headers ["team","pts"]
                                // and row {"team":"A"}, cells is ["A",""].
                                cells.add(curGroupItem.has(header) ? curGroupItem.getString(header) : "");
                            }
                            // Rows are keyed by their position in the group array, starting at 0.
                            curGroupRows.put(j, cells);
                        }
                    }
                    groupedRows.put(curGroup, curGroupRows);
                }
            } catch (Exception ex) {
                // Any inner failure is printed and parsing stops, yet 12 is still returned below.
                // The static fields then hold whatever was built before the error.
                ex.printStackTrace();
            }
            return 12;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Only a failure outside the inner block, such as a response that is not a JSON
            // object, reaches this and returns 13.
            return 13;
        }
    }
}
