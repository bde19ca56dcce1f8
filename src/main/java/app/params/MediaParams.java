package app.params;

import json.JsonObject;

/** The JSON fields of one stream format. */
public class MediaParams extends JsonObject {
}
