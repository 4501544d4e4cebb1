/*
 * Defines the recording-service contract that a provider implements. Callers get an optional
 * upload and recording config, an event reporter that sends integer status codes, a record task,
 * and a controller on which completion and status callbacks are registered. They also get a
 * session, a toast display and a recording flag, and addListener registers a ProviderListener that
 * receives the provider. AudioRecordConfig is filled either from JSON through Gson, matching each
 * field's serialized key, or from createDefault. Its duration getters turn stored seconds into
 * milliseconds. ToastPosition is immutable and can only be made through its builder.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.serving.session.RecordingSession;
import com.didichuxing.foundation.util.annotation.Keep;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@Keep
public interface RecordServiceProvider {

	@Nullable
	AudioRecordConfig getAudioRecordConfig();

	interface StatusCodes {
		/**
		 * Values repeat across names: VALUE_A and VALUE_P24 both hold "5", and VALUE_D and VALUE_I
		 * both hold 1. A value alone therefore does not tell which name produced it.
		 */
		interface ValueTable {
			int VALUE_D = 1;
			int VALUE_E = 2;
			int VALUE_F = 3;
			int VALUE_G = 4;
			int VALUE_H = 0;
			int VALUE_I = 1;
			int VALUE_J = 2;
			int VALUE_K = 3;
			int VALUE_L = 4;
			int VALUE_M = 5;
			int VALUE_N = 6;
			int VALUE_O = 7;
			String VALUE_C = "1";
			String VALUE_P20 = "10";
			String VALUE_P25 = "11";
			String VALUE_A = "5";
			String VALUE_P24 = "5";
			String VALUE_B = "6";
			String VALUE_P36 = "6";
			String VALUE_P39 = "7";
			String VALUE_P37 = "8";
			String VALUE_P22 = "9";
			String VALUE_P1 = "2";
			String VALUE_P4 = "1";
			String VALUE_P6 = "0";
			int VALUE_P7 = -1;
			String VALUE_P8 = "1";
			String VALUE_P9 = "4";
			String VALUE_P10 = "1";
			String VALUE_P2 = "0";
			String VALUE_P3 = "1";
			String VALUE_P33 = "6";
			String VALUE_P5 = "1";
			String VALUE_P31 = "4";
			int VALUE_P32 = 1;
			String VALUE_P34 = "5";
			String VALUE_P35 = "1";
			String VALUE_P30 = "0";
			String VALUE_P38 = "3";
			String VALUE_P40 = "0";
			String VALUE_P41 = "1";
			String VALUE_P42 = "2";
			String VALUE_P28 = "3";
			String VALUE_P29 = "3";
			String VALUE_P15 = "3";
			String VALUE_P12 = "0";
			String VALUE_P43 = "4";
			String VALUE_P26 = "1";
			String VALUE_P14 = "4";
			String VALUE_P11 = "2";
			String VALUE_P44 = "1";
			String VALUE_P45 = "4";
			String VALUE_P46 = "2";
			String VALUE_P27 = "2";
			String VALUE_P47 = "0";
			String VALUE_P48 = "3";
			String VALUE_P17 = "2";
			String VALUE_P50 = "0";
			String VALUE_P16 = "3";
			String VALUE_P19 = "1";
			String VALUE_P18 = "1";
			String VALUE_P21 = "1";
			String VALUE_P23 = "2";
			String VALUE_P49 = "7";
			String VALUE_P13 = "2";
		}

		/**
		 * These codes run consecutively from 1 to 20 and overlap the integer entries of
		 * ValueTable; for example, CODE_ONE and VALUE_D are both 1.
		 */
		int CODE_ONE = 1;

		int CODE_TWO = 2;

		int CODE_THREE = 3;

		int CODE_FOUR = 4;

		int CODE_FIVE = 5;

		int CODE_SIX = 6;

		int CODE_SEVEN = 7;

		int CODE_EIGHT = 8;

		int CODE_NINE = 9;

		int CODE_TEN = 10;

		int CODE_ELEVEN = 11;

		int CODE_TWELVE = 12;

		int CODE_THIRTEEN = 13;

		int CODE_FOURTEEN = 14;

		int CODE_FIFTEEN = 15;

		int CODE_SIXTEEN = 16;

		int CODE_SEVENTEEN = 17;

		int CODE_EIGHTEEN = 18;

		int CODE_NINETEEN = 19;

		int CODE_TWENTY = 20;
	}

	/**
	 * A null listener is allowed by the annotation, so implementations must tolerate it.
	 */
	void addListener(@Nullable ProviderListener listener);

	@NonNull
	EventReporter getEventReporter();

	/**
	 * 录音器有关状态提供
	 */
	interface EventReporter {
		/**
		 * The overloads add text, then a nullable action, then a nullable detail. The text
		 * argument carries no nullability annotation in any of them.
		 */
		void reportCode(int code);

		void reportCode(int code, String text);

		void reportCode(int code, String text, @Nullable String action);

		void reportCode(int code, String text, @Nullable String action, @Nullable String detail);
	}

    /**
     * 录音器状态回调
     */
	interface StatusCallback {
		void onStatus(int code);
	}

	interface RecordStateCallbacks extends RecordCallbacks {
	}

	/**
	 * Holds an optional callback for subclasses. When the no-argument constructor is used,
	 * callback stays null until a subclass sets it, so getCallback can return null.
	 */
	abstract class RecordTask {
        protected RecordTaskCallbacks.Callback callback;

        public RecordTask() {
        }

        public RecordTask(RecordTaskCallbacks.Callback callback) {
            this.callback = callback;
        }

        public RecordTaskCallbacks.Callback getCallback() {
            return this.callback;
        }

        /**
         * Subclasses define what begin, pause, resume and finish do; this class keeps no state of
         * its own for them.
         */
        public abstract void begin();

        public abstract void pause();

        public abstract void resume();

        public abstract void finish();

        public abstract boolean isReady();

        public abstract boolean isRecordingNow();

	}

	@NonNull
	RecordTask getRecordTask();

	/**
	 * 录音中的回调
	 */
	interface RecordCallbacks {
		/**
		 * 录音完成后的回调
		 */
		void onComplete();

		/**
		 * 录音取消后的回调
		 */
		void onCancel();

		/**
		 * 录音开始后的操作
		 */
		void onStart();

		void onStop();
	}

	/**
	 * Callbacks added here are paired with the matching remove methods, which take the same
	 * instance that was added.
	 */
	interface RecordController {
		void addCallbacks(RecordCallbacks callback);

		void addStatusCallback(StatusCallback callback);

		void removeCallbacks(RecordCallbacks callback);

		void removeStatusCallback(StatusCallback callback);

		/**
		 * 开始录音
		 */
		void start();

		/**
		 * 停止录音
		 */
		void stop();

		/**
		 * 释放资源
		 */
		void release();

		boolean isActive();
	}

	@NonNull
	RecordController getRecordController();

	void reset();

	@Nullable
	RecordingSession getRecordSession();

	ToastDisplay getToastDisplay();

	boolean isRecording();

	interface ProviderListener {
		void onProviderReady(RecordServiceProvider provider);
	}

	/**
	 * A class which is used for using to create the instance of {@code AudioRecordConfig} object from JSON string.
	 */
	class AudioRecordConfig {
		/**
		 * Gson fills these fields by their JSON keys, and fromJson2 applies no defaults. A key
		 * missing from the JSON therefore leaves its int field at 0 or its object field at null;
		 * the default values come only from createDefault.
		 */
		@SerializedName("upload_url")
		private String mUploadUrl;
		// default 5 when not request
		@SerializedName("max_retry")
		private int mMaxUploadRetry;
		@SerializedName("max_save_day")
		private int mAudioExpiredDay;
		@SerializedName("auto_split_length")
		private int mAudioSegmentLen;
		@SerializedName("sensitive_words_upload_url")
		private String mSensitiveWordsUploadUrl;
		/**
		 * Stored in seconds, since getGrantPermissionTimeoutMillis multiplies it by 1000.
		 */
		@SerializedName("microphone_no_response_time")
		private int mGrantPermisTimeout;
		// default 60 * 10 seconds
		@SerializedName("prolonged_duration")
		private int mProlongedRecordTime;
		/**
		 * Also stored in seconds and read back in milliseconds through
		 * getProlongedRecordTime2Millis.
		 */
		@SerializedName("prolonged_duration2")
		private int mProlongedRecordTime2;
		@SerializedName("microphone_block")
		private MicrophoneBlock mMicrophoneBlock;
		/**
		 * Shared by the three millisecond getters to convert stored seconds.
		 */
		public static final int MILLIS_PER_SECOND = 1000;
		/**
		 * 600 seconds, which getProlongedRecordTimeMillis turns into 600000 ms.
		 */
		public static final int DEFAULT_PROLONGED_RECORD_TIME = 60 * 10; // 10 minutes

		private static final int DEFAULT_EXPIRED_DAY = 14;
		private static final int DEFAULT_SEGMENT_COUNT = 5;
		public static final int DEFAULT_MAX_DURATION = 60 * 30; // 30 minutes

		/**
		 * createDefault uses 180 both for the segment length and for the microphone response
		 * timeout.
		 */
		public static final int DEFAULT_SEGMENT_LENGTH = 180;
		public static final int DEFAULT_MAX_UPLOAD_RETRY = 5;

		/**
		 * Create a new instance of {@link AudioRecordConfig} parsing from the json string.
		 * <p>
		 * Note: the {@code jsonStr} param is not allowed to be null.
		 * </p>
		 *
		 * @param jsonStr string param.
		 * @return a new AudioRecordConfig instance, may be null when parsing the jsonStr failed.
		 * @throws NullPointerException the json string is null or is empty.
		 * @throws IllegalStateException the current compute-threads is main-thread.
		 */
		public static AudioRecordConfig fromJson2(String jsonStr)
				throws NullPointerException,
				JsonParseException {
			// Looper.myLooper returns null on a thread with no looper, so such worker threads pass
			// this check. Only the main thread throws, with an unchecked IllegalStateException
			// that the throws clause does not list.
			if (Looper.getMainLooper() == Looper.myLooper()) {
				throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
			}
			// TextUtils.isEmpty is true for both null and "", so either input throws here.
			if (TextUtils.isEmpty(jsonStr)) {
				throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
			}

			AudioRecordConfig config = null;
			// Parse failures, including the JsonSyntaxException subclass, are logged and
			// swallowed, so callers must handle a null return instead of an exception.
			try {
				config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
			} catch (JsonParseException e) {
				Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
			}

			return config;
		}

		/**
		 * Sets most fields explicitly. mProlongedRecordTime2 and mMicrophoneBlock are left unset
		 * at 0 and null, so getProlongedRecordTime2Millis returns 0 and getMicrophoneBlock returns
		 * null on a default config.
		 */
		public static AudioRecordConfig createDefault() {
			AudioRecordConfig config = new AudioRecordConfig();
			config.setAudioSegmentLen(DEFAULT_SEGMENT_LENGTH);
			config.setAudioExpiredDay(DEFAULT_EXPIRED_DAY);
			config.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
			// 180 seconds here becomes 180000 from getGrantPermissionTimeoutMillis.
			config.setGrantPermissionTimeout(DEFAULT_SEGMENT_LENGTH);
			config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
			// Both URLs are set to null explicitly, so a default config has no upload destination
			// until setUploadUrl is called.
			config.setUploadUrl(null);
			config.setSensitiveWordsUploadUrl(null);

			return config;
		}

		/**
		 * 获取录音上传地址
		 *
		 * @return may be null
		 */
		public String getUploadUrl() {
			return mUploadUrl;
		}

		// 配置录音文件上传地址
		public void setUploadUrl(String mUploadUrl) {
			this.mUploadUrl = mUploadUrl;
		}

		/*录音文件上传重试次数*/
		public int getMaxUploadRetry() {
			return mMaxUploadRetry;
		}

		public void setMaxUploadRetry(int mMaxUploadRetry) {
			this.mMaxUploadRetry = mMaxUploadRetry;
		}

		/*录音文件保留天数*/
		public int getAudioExpiredDay() {
			return mAudioExpiredDay;
		}

		public void setAudioExpiredDay(int mAudioExpiredDay) {
			this.mAudioExpiredDay = mAudioExpiredDay;
		}

		/*按照时间切割录音长度*/
		public int getAudioSegmentLen() {
			return mAudioSegmentLen;
		}

		public void setAudioSegmentLen(int mAudioSegmentLen) {
			this.mAudioSegmentLen = mAudioSegmentLen;
		}

		/*获取敏感词上传地址*/
		public String getSensitiveWordsUploadUrl() {
			return mSensitiveWordsUploadUrl;
		}

		public void setSensitiveWordsUploadUrl(String mSensitiveWordsUploadUrl) {
			this.mSensitiveWordsUploadUrl = mSensitiveWordsUploadUrl;
		}

		/*麦克风无响应时间*/
		public int getGrantPermissionTimeoutMillis() {
			// Example: a JSON value of 30 gives 30 * 1000 = 30000 ms. The product is int
			// arithmetic, so values above 2147483 seconds overflow.
			return mGrantPermisTimeout * MILLIS_PER_SECOND;
		}

		public void setGrantPermissionTimeout(int mGrantPermisTimeout) {
			this.mGrantPermisTimeout = mGrantPermisTimeout;
		}

		public int getProlongedRecordTimeMillis() {
			// With the default of 600 seconds this returns 600000 ms. A config parsed from JSON
			// without prolonged_duration returns 0.
			return mProlongedRecordTime * MILLIS_PER_SECOND;
		}

		public void setProlongedRecordTime(int mProlongedRecordTime) {
			this.mProlongedRecordTime = mProlongedRecordTime;
		}

		public int getProlongedRecordTime2Millis() {
			return mProlongedRecordTime2 * MILLIS_PER_SECOND;
		}

		public void setProlongedRecordTime2(int val) {
			this.mProlongedRecordTime2 = val;
		}

		public MicrophoneBlock getMicrophoneBlock() {
			return mMicrophoneBlock;
		}

		public void setMicrophoneBlock(MicrophoneBlock mMicrophoneBlock) {
			this.mMicrophoneBlock = mMicrophoneBlock;
		}

		@Override
		public String toString() {
			return "AudioRecordConfig{" +
					"mUploadUrl='" + mUploadUrl + '\'' +
					", mMaxUploadRetry=" + mMaxUploadRetry +
					", mAudioExpiredDay=" + mAudioExpiredDay +
					", mAudioSegmentLen=" + mAudioSegmentLen +
					", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
					", mGrantPermisTimeout=" + mGrantPermisTimeout +
					", mProlongedRecordTime=" + mProlongedRecordTime +
					", mMicrophoneBlock=" + mMicrophoneBlock +
					'}';
		}

		/**
		 * Gson fills this from the nested microphone_block object. It is Serializable so it can be
		 * passed along with the config.
		 */
		public static class MicrophoneBlock implements Serializable {
			@SerializedName("text")
			private String mText;

			@SerializedName("tts")
			private String mTts;

			@SerializedName("time_arr")
			private int[] mTimeArr;

			@SerializedName("flag")
			private int mFlag;

			public MicrophoneBlock() {
			}

			public String getText() {
				return mText;
			}

			public void setText(String mText) {
				this.mText = mText;
			}

			public String getTts() {
				return mTts;
			}

			public void setTts(String mTts) {
				this.mTts = mTts;
			}

			public int[] getTimeArr() {
				// Returns the stored array itself, so a caller that changes its elements changes
				// this block as well.
				return mTimeArr;
			}

			public void setTimeArr(int[] mTimeArr) {
				this.mTimeArr = mTimeArr;
			}

			public int getFlag() {
				return mFlag;
			}

			public void setFlag(int mFlag) {
				this.mFlag = mFlag;
			}

			@Override
			public String toString() {
				return "MicrophoneBlock{" +
						"mText=" + mText +
						", mTts=" + mTts +
						", mTitmeArr=" + Arrays.toString(mTimeArr) +
						", mFlag=" + mFlag +
						'}';
			}
		}

	}

	interface ToastDisplay {
		void show(Activity activity);

		void showAt(Activity activity, ToastPosition position);

		void hide(Activity activity);

		/**
		 * The private constructor means instances come only from ToastPositionBuilder. All fields
		 * except mode are final, and no shown method changes mode after construction.
		 */
		final class ToastPosition {
			public static final int MATCH_PARENT = -1;
			public static final int DEFAULT_POSITION = -2;

			/**
			 * Retained only in source, with no members. It marks int mode values for tooling and
			 * is not checked at runtime.
			 */
			@Retention(RetentionPolicy.SOURCE)
			public @interface PositionMode {
			}

			private final int gravity;
			private final int offsetX;
			private final int offsetY;
			private final Rect activeRegion;
			private int mode;

			public int getGravity() {
				return gravity;
			}

			public int getOffsetX() {
				return offsetX;
			}

			public int getOffsetY() {
				return offsetY;
			}

			@PositionMode
			public int getMode() {
				return mode;
			}

			public Rect getActiveRegion() {
				return activeRegion;
			}

			@Override
			public String toString() {
				return "LocationProvider{" +
						"mGravity=" + gravity +
						", mX=" + offsetX +
						", mY=" + offsetY +
						", mMode=" + mode +
						", mActiveRegion=" + activeRegion +
						'}';
			}

			private ToastPosition(int gravity, int offsetX, int offsetY, int mode, Rect activeRegion) {
				this.gravity = gravity;
				this.offsetX = offsetX;
				this.offsetY = offsetY;
				this.mode = mode;
				this.activeRegion = activeRegion;
			}

			// 构建者模式
			public static class ToastPositionBuilder {
				/**
				 * Computed once, when the builder class is first initialized, from the system
				 * display metrics. A later change in display size does not update it.
				 */
				private static final Rect FULL_SCREEN_REGION;

				static {
					DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
					FULL_SCREEN_REGION = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
				}

				@PositionMode
				private int mode;

				/**
				 * Bottom-end placement applies unless the deprecated setGravity is called.
				 */
				private int gravity = Gravity.END | Gravity.BOTTOM;
				private int offsetX;
				private int offsetY;
				private Rect region;

				@Deprecated
				public ToastPositionBuilder setGravity(int gravity) {
					this.gravity = gravity;
					return this;
				}

				public ToastPositionBuilder setOffset(@IntRange(from = 0, to = Integer.MAX_VALUE) int offsetX,
													  @IntRange(from = 0, to = Integer.MAX_VALUE) int offsetY) {
					// Delegates with a mode of -1, so setOffset replaces any mode chosen earlier
					// through setOffsetAndMode.
					return setOffsetAndMode(offsetX, offsetY, -1);
				}

				public ToastPositionBuilder setOffsetAndMode(@IntRange(from = 0, to = Integer.MAX_VALUE) int offsetX,
															 @IntRange(from = 0, to = Integer.MAX_VALUE) int offsetY,
															 @PositionMode int mode) {
					this.offsetX = offsetX;
					this.offsetY = offsetY;
					this.mode = mode;
					return this;
				}

				public ToastPositionBuilder setActiveRegion(@NonNull Rect region) {
					// The Rect is kept by reference. With setFullScreenRegion every built position
					// shares the single static Rect, so changing one returned from getActiveRegion
					// affects all of them.
					this.region = region;
					return this;
				}

				public ToastPositionBuilder setFullScreenRegion() {
					return setActiveRegion(FULL_SCREEN_REGION);
				}

				public ToastPosition build() {
					// A Java assert runs only when assertions are enabled. Otherwise a builder
					// that never called setActiveRegion or setFullScreenRegion produces a position
					// whose getActiveRegion returns null.
					assert region != null;
					return new ToastPosition(gravity, offsetX, offsetY, mode, region);
				}
			}
		}
	}
}
