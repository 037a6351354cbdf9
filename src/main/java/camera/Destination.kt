package camera

// The camera destination the voice-over picker gets a recorded video's Uri from.
typealias Destination = app.destinations.UriResultDestination
