/*
 * Stands in for PdfRenderer and its Page under Robolectric. The renderer shadow loads the whole
 * document with PDFBox when it is constructed. openPage builds a real Page and hands that document
 * and the index to the page's shadow, which reads its size from the page's media box and draws
 * with PDFBox's renderer. Page shadows hold the renderer's document, so a page can only be used
 * after openPage has run.
 */
package com.app.dream11.pdfviewer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The device's PDF renderer on the JVM (Robolectric has none: the platform's PdfRenderer runs on
 * the native pdfium library). Robolectric puts this shadow in its place (robolectric.properties):
 * Apache PDFBox reads the document and draws its pages into the bitmaps.
 */
@Implements(PdfRenderer.class)
public class PdfBoxPdfRenderer {
    /**
     * The platform renderer being shadowed; openPage passes it as the enclosing instance that
     * Page's constructor needs.
     */
    @RealObject
    private PdfRenderer realObject;
    private PDDocument document;

    /** The renderer owns the descriptor: it is closed with the document. */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // A PDF that fails to load throws IOException out of the constructor.
        document = PDDocument.load(new FileInputStream(input.getFileDescriptor()));
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Page's own constructor is bypassed by its empty shadow constructor, so document and
        // index are set on the shadow afterwards. The index is not checked here.
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realObject), ClassParameter.from(int.class, index));
        ShadowPage shadow = Shadow.extract(page);
        shadow.document = document;
        shadow.index = index;
        return page;
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    /**
     * An empty body, so garbage collection of the renderer does nothing.
     */
    @Implementation
    protected void finalize() {
    }

    /** A page: its size in points, drawn scaled to the whole bitmap. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        /**
         * The media box is measured in PDF points.
         */
        private PDRectangle box() {
            return document.getPage(index).getMediaBox();
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            // Rounded to the nearest point; a 200.4-point width gives 200.
            return Math.round(box().getWidth());
        }

        @Implementation
        protected int getHeight() {
            return Math.round(box().getHeight());
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            // The scale makes the drawing as wide as the bitmap; a 200-point page drawn into a
            // 400-pixel bitmap gets scale 2. destClip, transform and renderMode are ignored, and
            // the height follows the same scale.
            float scale = destination.getWidth() / box().getWidth();
            BufferedImage image = new PDFRenderer(document).renderImage(index, scale);
            // Clamped to both sizes so setPixels never writes past the bitmap; if the image is
            // smaller, the rest of the bitmap is left as it was.
            int width = Math.min(image.getWidth(), destination.getWidth());
            int height = Math.min(image.getHeight(), destination.getHeight());
            // ARGB ints with a row stride of width, the same layout that setPixels reads.
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            destination.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        /**
         * Does nothing: the document stays open until the renderer itself is closed.
         */
        @Implementation
        protected void close() {
        }

        @Implementation
        protected void finalize() {
        }
    }
}
