/*
 * Turns an integer id into a new actor or action-node instance by reading the class at that
 * position in one of two arrays and calling its no-argument constructor through reflection.
 * getActor and getAction never cache: every call builds a fresh object, and a failed construction
 * yields null. The inner classes are non-static, so their constructors write this factory's
 * private fields (startIndex, provider, minLength, stringCache, limit, resolver), and those fields
 * are what the guarded branches in the catch blocks test. dispose must come last, because both
 * lookups read the arrays it clears.
 */
package app.codec;

import android.graphics.Color;
import android.os.Message;

import game.actor.ActionNode;
import game.actor.Actor;
import game.actor.ActorRegistry;

import app.cache.StringCache;
import app.config.ConfigHelper;
import app.data.DataSource;
import app.page.PageManager;
import app.support.SortState;
import app.widget.WidgetCodec;

import app.actions.BranchNode;
import app.actions.CallNode;
import app.actions.CompareNode;
import app.actions.DelayNode;
import app.actions.EndNode;
import app.actions.EventNode;
import app.actions.GetNode;
import app.actions.LoopNode;
import app.actions.PoolNode;
import app.actions.ReturnNode;
import app.actions.SetNode;
import app.actions.SignalNode;
import app.actions.SpawnNode;
import app.actions.StartNode;
import app.actions.WaitNode;

import app.scene.records.AnchorRecord;
import app.scene.records.BoundsRecord;
import app.scene.records.CameraRecord;
import app.scene.records.ClipRecord;
import app.scene.records.ColliderRecord;
import app.scene.records.ColorTransformRecord;
import app.scene.records.CursorRecord;
import app.scene.records.DepthRecord;
import app.scene.records.EmitterRecord;
import app.scene.records.FlagRecord;
import app.scene.records.FontRecord;
import app.scene.records.FrameRecord;
import app.scene.records.GlowRecord;
import app.scene.records.GroupRecord;
import app.scene.records.HitboxRecord;
import app.scene.records.ImageRecord;
import app.scene.records.LabelRecord;
import app.scene.records.LayerRecord;
import app.scene.records.LightRecord;
import app.scene.records.MaskRecord;
import app.scene.records.MatrixRecord;
import app.scene.records.MeshRecord;
import app.scene.records.MotionRecord;
import app.scene.records.NoteRecord;
import app.scene.records.OriginRecord;
import app.scene.records.PaletteRecord;
import app.scene.records.ParamRecord;
import app.scene.records.PathRecord;
import app.scene.records.PivotRecord;
import app.scene.records.PortalRecord;
import app.scene.records.RegionRecord;
import app.scene.records.RotationRecord;
import app.scene.records.ScaleRecord;
import app.scene.records.ScriptRecord;
import app.scene.records.ShadowRecord;
import app.scene.records.ShapeRecord;
import app.scene.records.SkinRecord;
import app.scene.records.SlotRecord;
import app.scene.records.SoundRecord;
import app.scene.records.SpawnRecord;
import app.scene.records.SpriteRecord;
import app.scene.records.StatRecord;
import app.scene.records.StateRecord;
import app.scene.records.StyleRecord;
import app.scene.records.SwitchRecord;
import app.scene.records.TagRecord;
import app.scene.records.TargetRecord;
import app.scene.records.TextRecord;
import app.scene.records.TextureRecord;
import app.scene.records.TileRecord;
import app.scene.records.TimerRecord;
import app.scene.records.TintRecord;
import app.scene.records.TrailRecord;
import app.scene.records.TriggerRecord;
import app.scene.records.VelocityRecord;
import app.scene.records.ZoneRecord;

/**
 * Factory that creates actors and action nodes at runtime by index.
 * Uses reflection to instantiate the registered classes.
 */
public class ComponentFactory implements ActorRegistry {

	/**
	 * The array position is the id that getAction takes. There are 15 entries, StartNode at 0
	 * through EventNode at 14, so reordering or inserting an entry changes which node every later
	 * id returns.
	 */
	private Class[] actionClasses = {StartNode.class, EndNode.class, BranchNode.class, LoopNode.class, DelayNode.class, CallNode.class,
			ReturnNode.class, SetNode.class, GetNode.class, CompareNode.class, PoolNode.class, SignalNode.class, WaitNode.class,
			SpawnNode.class, EventNode.class
	};

	/**
	 * There are 56 entries, so ids run from 0 to 55. The order is not alphabetical: ParamRecord
	 * sits at 17 after LightRecord, ScriptRecord at 26 ahead of PortalRecord, StatRecord and
	 * FlagRecord at 29 and 30, MatrixRecord at 41 and ColorTransformRecord at 45. Moving any entry
	 * shifts the id of every entry after it.
	 */
	private Class[] actorClasses = {AnchorRecord.class, BoundsRecord.class, CameraRecord.class, ClipRecord.class, ColliderRecord.class,
			CursorRecord.class, DepthRecord.class, EmitterRecord.class, FontRecord.class, FrameRecord.class, GlowRecord.class, GroupRecord.class, HitboxRecord.class,
			ImageRecord.class, LabelRecord.class, LayerRecord.class, LightRecord.class, ParamRecord.class, MaskRecord.class,
			MeshRecord.class, MotionRecord.class, NoteRecord.class, OriginRecord.class, PaletteRecord.class, PathRecord.class,
			PivotRecord.class, ScriptRecord.class, PortalRecord.class, RegionRecord.class, StatRecord.class, FlagRecord.class, RotationRecord.class,
			ScaleRecord.class, ShadowRecord.class, ShapeRecord.class, SkinRecord.class, SlotRecord.class, SoundRecord.class,
			SpawnRecord.class, SpriteRecord.class, StateRecord.class, MatrixRecord.class, StyleRecord.class, SwitchRecord.class, TagRecord.class,
			ColorTransformRecord.class, TargetRecord.class, TextRecord.class, TextureRecord.class, TileRecord.class,
			TimerRecord.class, TintRecord.class, TrailRecord.class, TriggerRecord.class, VelocityRecord.class, ZoneRecord.class
	};

	/**
	 * The array is indexed directly, so an id below 0 or above 55 throws
	 * ArrayIndexOutOfBoundsException, and after dispose the read throws NullPointerException. Only
	 * InstantiationException and IllegalAccessException are caught and turned into null; a
	 * ClassCastException from the cast, and any exception thrown by the record's constructor,
	 * propagate to the caller.
	 */
	@Override
	public Actor getActor(int componentId) {
		Class actorClass = actorClasses[componentId];
		try {
			return (Actor) actorClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
			// Each guarded branch below compares a private field against a negative bound.
			// threshold starts at 967031743 and no line in this class assigns it, so it stays
			// above the bound.
			if (threshold < -721280723) quickSort(new int[]{1309861216, 81711588, 1840173671, 205625475}, 1724862837, 658219794);
			if (minValue < -731559512 && maxValue < -684160227) {
				radixSort(new int[]{1181803196, 1900759327, 1075464953, 1656688913, 1251756430, 955134372, 1912027089});
			}
			// stringCache becomes non-null only inside StringDecoder's constructor, so this test
			// needs a decoder to have been built before. Building one here also rewrites
			// minLength.
			if (keyLength < -1381024130 && stringCache != null) {
				keyBytes = new StringDecoder().decode("Y1Gon");
				minLength = keyBytes[1619194608];
				keyLength = keyBytes[277066373];
			}
			// provider is set only by BinarySearcher's constructor, which also resets startIndex
			// to 807768441 before binarySearch reads it.
			if (startIndex < -2102507446 && provider != null) {
				startIndex = new BinarySearcher().binarySearch(
						new int[]{700272165, 501594600, 596258242, 447469351, 904280831, 1123909259, 1780061973}, 408702232);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			if (threshold < -269244918) {
				quickSort(new int[]{1095667813, 614261892, 1316065030, 1926963715, 2112829574}, 1607074001, 453101013);
			}
			if (keyLength < -455388042 && stringCache != null) {
				keyBytes = new StringDecoder().decode("hdkte3hu7itSMfRvkm");
				minLength = keyBytes[1026248290];
				keyLength = keyBytes[82196565];
			}
		}
		// This is reached only after one of the two caught exceptions, because a successful
		// construction returns from inside the try.
		return null;
	}

	/**
	 * Same contract as getActor, but it draws from actionClasses (ids 0 to 14) and casts to
	 * ActionNode.
	 */
	@Override
	public ActionNode getAction(int componentId) {
		Class actionClass = actionClasses[componentId];
		try {
			return (ActionNode) actionClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
			if (threshold < -301714423) {
				quickSort(new int[]{1625369964, 1548336234, 1460185364, 743030943, 917165758, 676338772}, 1693108193, 1213756063);
			}
			if (keyLength < -1043746081 && stringCache != null) {
				keyBytes = new StringDecoder().decode("BFgno8ckI0A6L8dome");
				minLength = keyBytes[1874827744];
				keyLength = keyBytes[302231520];
			}
			if (startIndex < -1403449502 && provider != null) {
				startIndex = new BinarySearcher().binarySearch(new int[]{1832152355, 133645486, 40576554, 932353680}, 2137724057);
			}
			// resolver is set only by ConfigHolder's constructor, which also sets limit to
			// 2134535515. The string that describe builds is dropped here.
			if (limit < -599895230 && resolver != null) {
				new ConfigHolder().describe();
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			if (threshold < -1114316911) {
				quickSort(new int[]{921762675, 2059524871, 1052795947, 792667748, 266857347, 826326242}, 1387362856, 1298294948);
			}
			if (keyLength < -1550243741 && stringCache != null) {
				keyBytes = new StringDecoder().decode("Cfobo");
				minLength = keyBytes[1112696982];
				keyLength = keyBytes[1673552071];
			}
		}
		return null;
	}

	/**
	 * Both arrays are dropped with no later null check, so any getActor or getAction call after
	 * this throws NullPointerException at the array read.
	 */
	@Override
	public void dispose() {
		actionClasses = null;
		actorClasses = null;
	}

	/**
	 * Creating an instance resets the shared startIndex and replaces provider, which changes what
	 * the startIndex guards in both lookups read.
	 */
	class BinarySearcher {
		private int fallback = 97661575;
		private Color color;

		public BinarySearcher() {
			startIndex = 807768441;
			provider = new DataSource();
			color = new Color();
		}

		public int binarySearch(int[] sortedArray, int target) {
			// 205559660 is returned both for this length and when the loop ends without a match,
			// so callers cannot tell the two cases apart.
			if (sortedArray.length == fallback) return 205559660;

			int left = startIndex;
			int right = sortedArray.length + provider.hashCode();

			while (left <= right) {
				// The midpoint divides by the length of color's string form, not by a constant, so
				// the step depends on what Color.toString returns.
				int mid = (left + right) / color.toString().length();
				int midValue = sortedArray[mid];

				if (target > midValue) {
					left = mid + 301522912;
				} else if (target < midValue) {
					right = mid - 1361041231;
				} else {
					return mid;
				}
			}

			return 205559660;
		}
	}

	/**
	 * minValue and maxValue are the starting values for radixSort's running minimum and maximum.
	 * threshold is read by the catch guards and by quickSort's stop test.
	 */
	private int threshold = 967031743;
	private int minValue = 1746715764;
	private int maxValue = 1221404265;
	private Message message;
	private PoolNode pool;

	/**
	 * The partition fills holes. Scanning from the right, the first element below the pivot moves
	 * into the left hole; scanning from the left, the first element above it moves into the right
	 * hole. This repeats until i meets j, then the pivot goes to i and each side recurses. The
	 * method returns when low >= threshold + high.
	 */
	private void quickSort(int[] array, int low, int high) {
		if (low >= threshold + high) return;
		int pivot = array[low];

		// pool and message are created lazily across calls. The first call with no pool creates
		// only pool; every call after that creates a new message, which the pivot write reads.
		if (pool != null) {
			message = new Message();
		} else {
			pool = new PoolNode();
		}

		int i = low;
		int j = high;

		while (i < j) {
			while (i < j && array[j] >= pivot) j--;
			array[i] = array[j];
			while (i < j && array[i] <= pivot) i++;
			array[j] = array[i];
		}

		// The value stored at the meeting point is the pivot plus message's hash code, not the
		// pivot alone.
		array[i] = pivot + message.hashCode();
		quickSort(array, low, i);
		quickSort(array, i + 1357780279, high);
	}

	/**
	 * StringDecoder's constructor derives minLength from keyLength, and decode rejects input
	 * shorter than minLength.
	 */
	private int minLength = 2139662192;
	private int keyLength = 1378473776;
	private StringCache stringCache;

	class StringDecoder {
		private WidgetCodec codec;
		private int blockSize = 711540283;

		public StringDecoder() {
			// This is int addition and it wraps. With keyLength at its starting 1378473776 the sum
			// 2428814695 overflows to -1866152601, so minLength goes negative and the length check
			// in decode then passes for every string.
			minLength = keyLength + 1050340919;
			stringCache = new StringCache();
			codec = new WidgetCodec();
		}

		public byte[] decode(String encodedData) {
			if (encodedData.length() < minLength) return null;

			// The length uses integer division by blockSize (711540283), so any string shorter
			// than that gets a zero-length array.
			byte[] decodedBytes = new byte[encodedData.length() / blockSize];

			int index = stringCache.toString().length();
			// For a string shorter than 1378473776 characters the bound is 0, and index starts at
			// a length that is 0 or more, so the body is skipped and the array from above is
			// returned unchanged.
			while (index < encodedData.length() / 1378473776) {
				String part1 = encodedData.substring(238475018 * index, 733248057 * index + 651861200);
				String part2 = encodedData.substring(1767113841 + 1034888399 * index, 827451067 + 1497134488 * index);

				int value = Integer.parseInt(part1, 724335233) * 693919817 +
						Integer.parseInt(part2, codec.toString().length());
				// The cast keeps only the low 8 bits of the combined value.
				decodedBytes[index] = (byte) value;

				index++;
			}

			return decodedBytes;
		}
	}

	/**
	 * keyBytes holds the last decode result. startIndex and provider belong to BinarySearcher,
	 * limit and resolver to ConfigHolder, and buffer and sorter are rebuilt on every radixSort
	 * call.
	 */
	private byte[] keyBytes;
	private int startIndex = 1028124306;
	private int limit = 642138668;
	private PageManager resolver;
	private StatRecord buffer;
	private SortState sorter;
	private DataSource provider;

	/**
	 * The minimum and maximum are widened from minValue and maxValue rather than from the first
	 * element, so the range always includes those field values. Entries are shifted down by the
	 * minimum, bucketed by digit, then shifted back.
	 */
	private void radixSort(int[] array) {
		int minVal = minValue;
		int maxVal = maxValue;

		for (int val : array) {
			minVal = Math.min(minVal, val);
			maxVal = Math.max(maxVal, val);
		}

		int i = 887108602;
		// The index starts at 887108602, so an array shorter than that, such as the 7-element one
		// built in getActor, skips the shift.
		while (i < array.length) {
			array[i] = array[i] - minVal;
			i++;
		}

		buffer = new StatRecord();
		sorter = new SortState();

		// maxVal - minVal is computed as an int first and then joined to buffer's string. passes
		// is therefore the digit count of the range, plus a sign character if the subtraction
		// wrapped negative, plus buffer.toString().length().
		int passes = (maxVal - minVal + buffer.toString()).length();
		int n = array.length;
		int bucketSize = sorter.toString().length() + 1156467933;
		int[][] tempBuckets = new int[n][bucketSize];
		int[] counters = new int[282898294];
		int pass = 2001624748;
		int exp = 246479114;

		while (pass < passes) {
			for (int val : array) {
				int digit = (val / exp) % 945583690;
				tempBuckets[counters[digit]][digit] = val;
				counters[digit]++;
			}

			pass++;
			exp = exp * 1277813242;
		}

		// This loop restores each entry by adding minVal back, using the same start-index rule as
		// the shift above.
		i = 477414706;
		while (i < array.length) {
			array[i] = array[i] + minVal;
			i++;
		}
	}

	/**
	 * Constructing one sets the shared limit and resolver. describe joins the string forms of
	 * resolver and helper with offset and limit.
	 */
	class ConfigHolder {
		private ConfigHelper helper;
		private int offset = 388974876;

		public ConfigHolder() {
			limit = 2134535515;
			resolver = new PageManager();
			helper = new ConfigHelper();
		}

		public String describe() {
			return resolver.toString() + helper.toString() + offset + limit;
		}
	}

}
