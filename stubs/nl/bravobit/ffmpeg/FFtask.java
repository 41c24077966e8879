// Stand-in for bravobit FFmpeg-Android's nl.bravobit.ffmpeg.FFtask: the handle of one running
// ffmpeg command, passed to FFmpeg.killRunningProcesses.
package nl.bravobit.ffmpeg;

public interface FFtask {
}
