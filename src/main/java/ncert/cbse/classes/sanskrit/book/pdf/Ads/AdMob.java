package ncert.cbse.classes.sanskrit.book.pdf.Ads;

/**
 * Held by Splash, which only creates it.
 */
public class AdMob {
}
