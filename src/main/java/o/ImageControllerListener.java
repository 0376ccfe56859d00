package o;

import com.facebook.drawee.controller.BaseControllerListener;

/**
 * Fresco's controller listener over any image info; every event is ignored unless overridden.
 */
public class ImageControllerListener extends BaseControllerListener<Object> {
}
