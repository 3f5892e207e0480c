package ncert.cbse.classes.sanskrit.book.pdf.Utility;

/**
 * API paths, each appended to PopUpTask.Domain_Url. The subject and chapter paths end in an open
 * query, which the caller completes with an id and "&app=ncert".
 */
public class Constants {
    public static final String classURL = "classes";
    public static final String SubClassurl = "subjects?class_id=";
    public static final String chpUrl = "chapters?link=";
}
