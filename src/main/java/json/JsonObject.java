package json;

/** A JSON object; its text form is its JSON. */
public class JsonObject extends com.alibaba.fastjson2.JSONObject {
}
