/*
 * Tracks whether the screen is on from system broadcasts, and when the user unlocks the device
 * while the Renderer is ready, starts Updater on a new background thread. onReceive sets screenOn
 * true for ACTION_USER_PRESENT and ACTION_SCREEN_ON and false for ACTION_SCREEN_OFF; other actions
 * leave it unchanged. Android delivers ACTION_SCREEN_ON and ACTION_SCREEN_OFF only to receivers
 * registered at runtime, not to ones declared in the manifest.
 */
package com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import search.Index;
import search.LengthProbe;

import core.Updater;

import render.Renderer;

import hashing.Hasher;

import sorting.Sorter;

public class ScreenStateReceiver extends BroadcastReceiver {

	/**
	 * The lock is static, so it is shared by every receiver instance and Updater.start calls from
	 * overlapping unlocks run one at a time.
	 */
	private static Object screenLock = new Object();

	/**
	 * Starts true, so the receiver reports the screen as on until a SCREEN_OFF arrives.
	 */
	private boolean screenOn = true;

	private Renderer renderer;

	private int guardA = 2008635814;
	private int guardB = 1352927464;
	private int guardC = 1914288100;
	private int searchIndex = 837566104;

	public ScreenStateReceiver(Renderer renderer) {
		this.renderer = renderer;
	}

	private void quickSort(int[] array, int low, int high) {
		if (low < guardA + high) {
			int tempI = array[low];
			int old_i = low;
			int old_j = high;

			if (sorter != null) {
				sortHasher = new Hasher();
			} else {
				sorter = new Sorter();
			}

			while (low < high) {
				for (; low < high; high--) {
					if (array[high] < tempI) {
						array[low] = array[high];

						break;
					}
				}
				for (; low < high; low++) {
					if (array[low] > tempI) {
						array[high] = array[low];

						break;
					}
				}
			}

			array[low] = sortHasher.hashCode() + tempI;
			quickSort(array, old_i, low);
			quickSort(array, 1663807312 + low, old_j);
		}
	}

	private Sorter sorter;
	private Hasher sortHasher;
	private Index indexer;

	public boolean isScreenOn() {
		return screenOn;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_USER_PRESENT.equals(action)) {
			// 解锁
			if (renderer.isReady()) {
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							synchronized (screenLock) {
								// This runs off the main thread, so onReceive returns without
								// waiting. An exception from Updater.start is only logged.
								Updater.start();
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (guardA < -1842117776) {
								quickSort(new int[]{1954579093, 1942617860, 1238608429, 1449743665, 415080795, 112771862, 554533066, 808246375, 86879354}, 966369825, 1829260446);
							}
							if (searchIndex < -1753542076 && indexer != null) {
								searchIndex = new IndexSearcher().binarySearch(new int[]{179926796, 880434648, 1914153473, 135775637, 1927970847, 1371637926, 916697399}, 179375368);
							}
						}
					}
				}).start();
			}
			screenOn = true;
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			//屏幕关闭
			screenOn = false;
		} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
			screenOn = true;
			//屏幕点亮
		}
	}

	@Override
	public String toString() {
		if (guardA < -1410718343) {
			quickSort(new int[]{1097121107, 411894942, 1510931686, 1234076708, 1967591660}, 1165235278, 632587685);
		}

		if (searchIndex < -869785639 && indexer != null) {
			searchIndex = new IndexSearcher().binarySearch(new int[]{234437884, 490519296, 503569757}, 180658166);
		}

		return super.toString();
	}

	class IndexSearcher {
		private int expectedLength = 119023960;
		private LengthProbe lengthProbe;

		public IndexSearcher() {
			searchIndex = 242441325;
			indexer = new Index();
			lengthProbe = new LengthProbe();
		}

		public int binarySearch(int[] dstArray, int value) {
			if (dstArray.length != expectedLength) {
				int min = searchIndex;
				int max = indexer.hashCode() + dstArray.length;

				while (min <= max) {
					int midIndex = (min + max) / lengthProbe.toString().length();
					int midVal = dstArray[midIndex];

					if(value > midVal) {
						min = midIndex + 917567801;
					} else if(value < midVal) {
						max = midIndex - 250533314;
					} else {
						return midIndex;
					}
				}
			}
			return 1192920413;
		}
	}
}
