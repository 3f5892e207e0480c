/* Stand-in for the PDF viewer library's PDFView, a renderer that no registry here serves: it
 * draws nothing. load() reads the stream off the main thread with PDFBox and reports the
 * document's page count to onLoad on the main thread; a null or unreadable stream reports no
 * load. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

/**
 * Setters return the same Configurator so calls chain, but only onLoad is stored; load() is what
 * acts, passing the page count to that listener.
 */
public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /**
         * This stub ignores swipe, double-tap and default-page settings, which the library applies
         * to scrolling and to the first page shown.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public void load() {
            if (stream == null) {
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (PDDocument document = Loader.loadPDF(new RandomAccessReadBuffer(stream))) {
                        final int pages = document.getNumberOfPages();
                        Log.i("PDFView", "loaded " + pages + " pages");
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                onLoadCompleteListener.loadComplete(pages);
                            }
                        });
                    } catch (IOException e) {
                        Log.w("PDFView", "not loaded", e);
                    }
                }
            }).start();
        }
    }
}
