/*
 * Tests the voice-over rules on a VoiceFixture's view model directly, without UI. Actions go in
 * through dispatch; results are read from state, from the effects flow, or from files and storage.
 * record drives a fixture from permission to a finished take and is the shared first step of the
 * state tests. Each test builds its own fixture, so view-model state starts fresh. The WAV test
 * instead runs AudioFinalizeJob alone on a file of known bytes and reads the header back field by
 * field.
 */
package voice

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import recorder.AudioFinalizeJob
import recorder.AudioRecorder
import recorder.TimerState
import revoicecontract.QuaroliaAction
import revoicecontract.QuaroliaEffect
import revoicecontract.QuaroliaUiState
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** J11's rules: the WAV header, the paywall threshold/step rule, short takes and the back walk (which stops playback). */
@RunWith(AndroidJUnit4::class)
class VoiceRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The permission is granted on the shadow and also reported to the view model by
     * PermissionResult(true) before RecordClick. Each wait casts to the Record state, so the test
     * fails if the state leaves Record. The 300 ms sleep puts real time between start and stop.
     */
    private fun record(fixture: VoiceFixture) {
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val vm = fixture.viewModel
        waitUntil { vm.state.value is QuaroliaUiState.Record }
        vm.dispatch(QuaroliaAction.PermissionResult(true))
        vm.dispatch(QuaroliaAction.RecordClick)
        waitUntil { (vm.state.value as QuaroliaUiState.Record).timerState is TimerState.Recording }
        Thread.sleep(300)
        vm.dispatch(QuaroliaAction.StopClick)
        waitUntil { (vm.state.value as QuaroliaUiState.Record).timerState is TimerState.Recorded }
    }

    @Test
    fun finalizeWritesWavHeader() {
        val file = File(context.cacheDir, "take.wav")
        // 8820 bytes are 4410 16-bit mono samples, a tenth of a second at 44100 Hz. The values
        // cycle 0 to 6, so the data is not all zeros.
        val samples = ByteArray(8820) { (it % 7).toByte() }
        file.writeBytes(samples)
        // Finalizing rewrites the file in place. The checks below expect a 44-byte header in front
        // of the 8820 data bytes, 8864 bytes in all.
        runBlocking { AudioFinalizeJob(AudioRecorder(file.path, 44100, 1, 1)).invoke(this) }

        val wav = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        fun tag(at: Int) = String(wav.array(), at, 4, Charsets.US_ASCII)
        assertEquals("RIFF", tag(0))
        // The RIFF size counts everything after its own 8 bytes: 8864 - 8 = 8856 = 36 + 8820.
        assertEquals(36 + samples.size, wav.getInt(4))
        assertEquals("WAVE", tag(8))
        assertEquals("fmt ", tag(12))
        assertEquals(16, wav.getInt(16))
        // Format 1 is PCM, and the next field is one channel.
        assertEquals(1, wav.getShort(20).toInt())
        assertEquals(1, wav.getShort(22).toInt())
        assertEquals(44100, wav.getInt(24))
        // Byte rate is sample rate × channels × 2 bytes: 44100 × 1 × 2 = 88200. Block align is 1 ×
        // 2 = 2, and bits per sample is 16.
        assertEquals(88200, wav.getInt(28))
        assertEquals(2, wav.getShort(32).toInt())
        assertEquals(16, wav.getShort(34).toInt())
        assertEquals("data", tag(36))
        // The data chunk size is the sample bytes alone, 8820.
        assertEquals(samples.size, wav.getInt(40))
        assertEquals(44 + samples.size, file.length().toInt())
    }

    @Test
    fun paywallFollowsThresholdAndStep() = runBlocking {
        val fixture = VoiceFixture(context)
        // Each count from 0 to 9 is stored, then the paywall is asked for. With threshold 3 and
        // step 2 it is due at 3 and at every second count after. 0 to 2 are below the threshold,
        // and 4, 6 and 8 fall between steps.
        val shown = (0L..9L).filter { count ->
            fixture.storage.putLong(count, "successful_animate_count")
            fixture.viewModel.shouldShowPaywall()
        }
        assertEquals(listOf(3L, 5L, 7L, 9L), shown)

        // The stored count is still 9, which showed the paywall above, so this false comes from
        // threshold -1 alone.
        fixture.remoteConfig.set("successful_animate_threshold", -1)
        assertFalse(fixture.viewModel.shouldShowPaywall())
    }

    @Test
    fun recordingGivesWavAndShortTakesAreDiscarded() {
        val fixture = VoiceFixture(context)
        val vm = fixture.viewModel
        record(fixture)
        val take = File(vm.filePath)
        // Right after Recorded, the take at filePath already begins with RIFF, a WAV header.
        assertEquals("RIFF", String(take.readBytes(), 0, 4, Charsets.US_ASCII))

        // A reported duration of 1500 ms is kept on the Recorded state. 500 ms instead returns the
        // timer to Idle, dropping that take.
        vm.dispatch(QuaroliaAction.RecordedDuration(1500L))
        waitUntil { ((vm.state.value as QuaroliaUiState.Record).timerState as? TimerState.Recorded)?.duration == 1500L }

        vm.dispatch(QuaroliaAction.RecordedDuration(500L))
        waitUntil { (vm.state.value as QuaroliaUiState.Record).timerState is TimerState.Idle }
    }

    @Test
    fun backWalksThroughTheStates() {
        val fixture = VoiceFixture(context)
        val vm = fixture.viewModel
        record(fixture)
        vm.dispatch(QuaroliaAction.PlayPauseClick)
        // PlayPauseClick's playback is held in animateJob; checkNotNull fails the test if none
        // started.
        val playback = checkNotNull(vm.animateJob)
        // The first back leaves the take, which has cancelled that job by the time dispatch
        // returns, and the timer returns to Idle. The second back, from Idle, emits Close and
        // leaves the state as it was.
        vm.dispatch(QuaroliaAction.BackClick)
        assertTrue(playback.isCancelled) // leaving the take stops its playback
        waitUntil { (vm.state.value as QuaroliaUiState.Record).timerState is TimerState.Idle }
        val idle = vm.state.value
        vm.dispatch(QuaroliaAction.BackClick)
        var closed = false
        // withTimeoutOrNull gives null when no Close arrives within 2 s, which leaves closed
        // false.
        runBlocking { closed = withTimeoutOrNull(2000) { vm.effects.first { it == QuaroliaEffect.Close } } != null }
        assertTrue(closed)
        assertEquals(idle, vm.state.value)
    }

    @Test
    fun proceedProcessesThenMuteAndShare() {
        val fixture = VoiceFixture(context)
        val vm = fixture.viewModel
        record(fixture)
        // Before Proceed, the take is given 1500 ms, a length the previous test shows is kept.
        vm.dispatch(QuaroliaAction.RecordedDuration(1500L))
        vm.dispatch(QuaroliaAction.ProceedClick)
        waitUntil { vm.state.value is QuaroliaUiState.Result }
        val result = vm.state.value as QuaroliaUiState.Result
        assertEquals("RIFF", String(result.audio.file.readBytes(), 0, 4, Charsets.US_ASCII))
        // One processing raises the success counter from 0 to 1 and sets the rate-app flag.
        assertEquals(1L, fixture.storage.getLong("successful_animate_count"))
        assertTrue(fixture.storage.getBoolean("rate_app_dialog_predicate"))

        vm.dispatch(QuaroliaAction.MuteClick(result.audio))
        waitUntil { (vm.state.value as QuaroliaUiState.Result).audio.isMuted }

        // Robolectric has no WhatsApp package, so sharing emits AppAbsent carrying its name and
        // package.
        vm.dispatch(QuaroliaAction.ShareClick(result.audio, share.WhatsApp))
        var absent: QuaroliaEffect? = null
        runBlocking { absent = withTimeoutOrNull(5000) { vm.effects.first { it is QuaroliaEffect.AppAbsent } } }
        assertEquals(QuaroliaEffect.AppAbsent("WhatsApp", "com.whatsapp"), absent)

        vm.dispatch(QuaroliaAction.RecordAgainClick(result.audio))
        // as? is used because the state stays Result until the view model switches back; the wait
        // ends once the Record screen's timer is Idle.
        waitUntil { (vm.state.value as? QuaroliaUiState.Record)?.timerState is TimerState.Idle }
    }
}
