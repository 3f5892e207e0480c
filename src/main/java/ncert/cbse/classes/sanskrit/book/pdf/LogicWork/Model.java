package ncert.cbse.classes.sanskrit.book.pdf.LogicWork;

/**
 * One row of a list: a class ({@code id}, {@code class}) or a subject or chapter ({@code name},
 * {@code image}, {@code link}).
 */
public class Model {

    private String id, _class, name, image, link;

    public Model(String id, String _class) {
        this.id = id;
        this._class = _class;
    }

    public Model(String name, String image, String link) {
        this.name = name;
        this.image = image;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String get_class() {
        return _class;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
