package images

import coil.request.ImageRequest

/** Asks for this size when both sides are known; else the loader picks the size. */
fun ImageRequest.Builder.optionalSize(width: Int?, height: Int?): ImageRequest.Builder =
    if (width != null && height != null) size(width, height) else this
