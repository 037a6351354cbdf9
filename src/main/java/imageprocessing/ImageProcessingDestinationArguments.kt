package imageprocessing

import processing.ProcessingDestination

/**
 * What the carousel sends to the image processing screen.
 */
typealias ImageProcessingDestinationArguments = ProcessingDestination.Args
