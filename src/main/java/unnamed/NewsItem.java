package unnamed;

import java.io.Serializable;

/** One news story of the news list, passed whole between screens. */
public class NewsItem implements Serializable {
    /**
     * Every field must stay Serializable, since the item goes whole into intents.
     */
    public String id;
    public String title;
    public String description;
    public String date;
    public String imageUrl;
    public String url;
}
