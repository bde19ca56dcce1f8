package json;

/** A JSON array; its text form is its JSON. */
public class JsonArray extends com.alibaba.fastjson2.JSONArray {
}
