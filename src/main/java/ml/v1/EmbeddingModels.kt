/*
 * Plain face geometry: a BoundingBox is two Points, its top-left and bottom-right corners.
 */
package ml.v1

/**
 * The processing server's face geometry: a face's bounding box by its corners.
 */
class EmbeddingModels {
    class Point(val x: Float, val y: Float)

    class BoundingBox(val topLeft: Point, val bottomRight: Point)
}
