package json;

import com.alibaba.fastjson2.JSONReader;

/** Reader features; each mask is the parser's bit of the same name. */
public enum ReaderFeature {
    FieldBased, SupportArrayToBean, SupportAutoType, SupportSmartMatch, IgnoreCheckClose;

    public final long mask = JSONReader.Feature.valueOf(name()).mask;
}
