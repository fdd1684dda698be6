package com.tortator.essence.activity.chapter.quiz

private const val LOG_TAG = "AudioRecordTest"

/**
 * Request code that identifies the record-audio permission request in its result callback.
 */
private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
