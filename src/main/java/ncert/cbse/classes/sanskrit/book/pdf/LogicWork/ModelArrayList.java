package ncert.cbse.classes.sanskrit.book.pdf.LogicWork;

import java.util.ArrayList;

/**
 * The lists that the screens fill from the API and hand to their adapters.
 */
public class ModelArrayList {
    public static ArrayList<Model> class_Model = new ArrayList<>();
    public static ArrayList<Model> subj_Type_Model = new ArrayList<>();
    public static ArrayList<Model> chapter_Model = new ArrayList<>();
}
