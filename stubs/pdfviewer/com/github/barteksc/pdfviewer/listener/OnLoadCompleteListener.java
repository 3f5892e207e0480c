/* Stand-in for the PDF viewer library's OnLoadCompleteListener, which no registry here serves. */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
