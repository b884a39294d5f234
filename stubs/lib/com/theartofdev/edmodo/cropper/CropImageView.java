// Stand-in for the image cropper's CropImageView, here only for its guidelines option.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines { ON }
}
