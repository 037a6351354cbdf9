package hu

// What the timer button shows: Other is the record button of the idle state.
enum class TimerButton { Play, Pause, Stop, Reset, Other }
