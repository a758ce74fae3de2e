package com.lanretor.krcargo.Utils.ImageZoom;

/**
 * Settings handed to ImageViewZoom.setConfig; held by the view, which always zooms in its
 * full-screen dialog.
 */
public class ImageViewZoomConfig {

    /**
     * onlyOnDialog is the sole value, matching the view, which zooms only in its dialog.
     */
    public enum ImageViewZoomConfigSaveMethod {
        onlyOnDialog
    }

    private boolean saveProperty;
    private ImageViewZoomConfigSaveMethod imageViewZoomConfigSaveMethod;

    public ImageViewZoomConfig() {
    }

    public void saveProperty(boolean saveProperty) {
        this.saveProperty = saveProperty;
    }

    public void setImageViewZoomConfigSaveMethod(ImageViewZoomConfigSaveMethod imageViewZoomConfigSaveMethod) {
        this.imageViewZoomConfigSaveMethod = imageViewZoomConfigSaveMethod;
    }
}
