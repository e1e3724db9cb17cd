package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import java.io.Serializable;

/** What a decoration on the picture holds; TextData is one. */
public class BaseData implements Serializable {
}
