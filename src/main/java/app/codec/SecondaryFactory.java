/*
 * Maps an integer id to a new helper or provider by reading the class at that position in one of
 * two arrays and calling its no-argument constructor through reflection. Each call builds a fresh
 * object and does no caching. The code after each try runs only when construction failed. It tests
 * private fields that the inner classes' constructors write (window, hashHelper, shift,
 * tableSource, base, lengthHelper) before returning null. dispose clears both arrays and must be
 * the last call.
 */
package app.codec;

import app.registry.Helper;
import app.registry.Provider;
import app.registry.ServiceRegistry;

import app.actions.CallNode;
import app.actions.CompareNode;
import app.actions.SetNode;
import app.cache.HashCache;
import app.cache.TableCache;
import app.index.IndexTable;
import app.mapping.IndexMapper;
import app.scene.records.MotionRecord;
import app.support.ValueComparator;
import app.text.TextMetrics;

import app.providers.AudioProvider;
import app.providers.BitmapProvider;
import app.providers.ClockProvider;
import app.providers.ColorProvider;
import app.providers.ConfigProvider;
import app.providers.DateProvider;
import app.providers.DisplayProvider;
import app.providers.EffectProvider;
import app.providers.FilterProvider;
import app.providers.FontProvider;
import app.providers.GestureProvider;
import app.providers.IconProvider;
import app.providers.InputProvider;
import app.providers.LayoutProvider;
import app.providers.LocaleProvider;
import app.providers.MenuProvider;
import app.providers.MusicProvider;
import app.providers.NoiseProvider;
import app.providers.PaintProvider;
import app.providers.PathProvider;
import app.providers.PointerProvider;
import app.providers.PreferenceProvider;
import app.providers.RandomProvider;
import app.providers.ScoreProvider;
import app.providers.ScreenProvider;
import app.providers.ShaderProvider;
import app.providers.SkinProvider;
import app.providers.StorageProvider;
import app.providers.StringProvider;
import app.providers.ThemeProvider;
import app.providers.TimerProvider;
import app.providers.VibrationProvider;
import app.providers.VolumeProvider;

import app.helpers.AlignHelper;
import app.helpers.AnimationHelper;
import app.helpers.ArrayHelper;
import app.helpers.AssetHelper;
import app.helpers.BlendHelper;
import app.helpers.BufferHelper;
import app.helpers.ButtonHelper;
import app.helpers.CanvasHelper;
import app.helpers.ChecksumHelper;
import app.helpers.ClipboardHelper;
import app.helpers.CollisionHelper;
import app.helpers.CounterHelper;
import app.helpers.CurveHelper;
import app.helpers.DialogHelper;
import app.helpers.DigestHelper;
import app.helpers.DistanceHelper;
import app.helpers.DrawHelper;
import app.helpers.EasingHelper;
import app.helpers.FadeHelper;
import app.helpers.FocusHelper;
import app.helpers.FormatHelper;
import app.helpers.GridHelper;
import app.helpers.ImageHelper;
import app.helpers.InsetHelper;
import app.helpers.InterpolationHelper;
import app.helpers.KeyHelper;
import app.helpers.LayoutHelper;
import app.helpers.LineHelper;
import app.helpers.ListHelper;
import app.helpers.MathHelper;
import app.helpers.MeasureHelper;
import app.helpers.MotionHelper;
import app.helpers.NumberHelper;
import app.helpers.OffsetHelper;
import app.helpers.PaddingHelper;
import app.helpers.ParseHelper;
import app.helpers.PixelHelper;
import app.helpers.PointHelper;
import app.helpers.PositionHelper;
import app.helpers.QueueHelper;
import app.helpers.RangeHelper;
import app.helpers.RectHelper;
import app.helpers.ResizeHelper;
import app.helpers.RotateHelper;
import app.helpers.RoundHelper;
import app.helpers.ScrollHelper;
import app.helpers.SelectionHelper;
import app.helpers.SequenceHelper;
import app.helpers.ShakeHelper;
import app.helpers.SizeHelper;
import app.helpers.SlideHelper;
import app.helpers.SnapHelper;
import app.helpers.SpacingHelper;
import app.helpers.SplitHelper;
import app.helpers.StackHelper;
import app.helpers.StepHelper;
import app.helpers.SwipeHelper;
import app.helpers.TouchHelper;
import app.helpers.TransitionHelper;
import app.helpers.VectorHelper;
import app.helpers.ZoomHelper;

/**
 * Factory that creates helpers and providers at runtime by index.
 * Uses reflection to instantiate the registered classes.
 */
public class SecondaryFactory implements ServiceRegistry {

	/**
	 * The array position is the id that createProvider takes. There are 33 entries in alphabetical
	 * order, AudioProvider at 0 through VolumeProvider at 32.
	 */
	private Class[] providerClasses = {AudioProvider.class, BitmapProvider.class, ClockProvider.class, ColorProvider.class, ConfigProvider.class, DateProvider.class,
			DisplayProvider.class, EffectProvider.class, FilterProvider.class, FontProvider.class, GestureProvider.class, IconProvider.class, InputProvider.class, LayoutProvider.class,
			LocaleProvider.class, MenuProvider.class, MusicProvider.class, NoiseProvider.class, PaintProvider.class, PathProvider.class, PointerProvider.class, PreferenceProvider.class, RandomProvider.class,
			ScoreProvider.class, ScreenProvider.class, ShaderProvider.class, SkinProvider.class, StorageProvider.class, StringProvider.class, ThemeProvider.class, TimerProvider.class, VibrationProvider.class,
			VolumeProvider.class
	};

	/**
	 * Position is the id taken by createHelper. There are 61 entries, so ids run from 0 to 60.
	 * DigestHelper sits at 21 after GridHelper, and SequenceHelper at 51 after SnapHelper, so the
	 * index does not follow the names.
	 */
	private Class[] helperClasses = {AlignHelper.class, AnimationHelper.class, ArrayHelper.class, AssetHelper.class, BlendHelper.class,
			BufferHelper.class, ButtonHelper.class, CanvasHelper.class, ChecksumHelper.class, ClipboardHelper.class, CollisionHelper.class, CounterHelper.class, CurveHelper.class,
			DialogHelper.class, DistanceHelper.class, DrawHelper.class, EasingHelper.class, FadeHelper.class, FocusHelper.class, FormatHelper.class, GridHelper.class,
			DigestHelper.class, ImageHelper.class, InsetHelper.class, InterpolationHelper.class, KeyHelper.class, LayoutHelper.class,
			LineHelper.class, ListHelper.class, MathHelper.class, MeasureHelper.class, MotionHelper.class, NumberHelper.class,
			OffsetHelper.class, PaddingHelper.class, ParseHelper.class, PixelHelper.class, PointHelper.class, PositionHelper.class, QueueHelper.class,
			RangeHelper.class, RectHelper.class, ResizeHelper.class, RotateHelper.class, RoundHelper.class,
			ScrollHelper.class, SelectionHelper.class, ShakeHelper.class, SizeHelper.class, SlideHelper.class, SnapHelper.class, SequenceHelper.class,
			SpacingHelper.class, SplitHelper.class, StackHelper.class, StepHelper.class, SwipeHelper.class,
			TouchHelper.class, TransitionHelper.class, VectorHelper.class, ZoomHelper.class
	};

	/**
	 * Out-of-range ids throw
	 * ArrayIndexOutOfBoundsException before the try block. Every other failure is caught as
	 * Exception, logged and turned into null. This includes a class that does not implement
	 * Helper, unlike ComponentFactory, where a failed cast escapes.
	 */
	@Override
	public Helper createHelper(int helperId) {
		Class helperClass = helperClasses[helperId];
		try {
			// Success returns here, so every statement after the catch runs only when construction
			// failed.
			return (Helper) helperClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// lowerBound starts at 1209221366 and is assigned nowhere in this class, so it stays above
		// this negative bound.
		if (lowerBound < -969762015) insertionSort(new int[]{863395507, 292651480, 1786692863, 272690356});
		// tableSource is set only by ByteDecoder's constructor, so this test needs an earlier
		// decoder. Building one here also rewrites shift from seed.
		if (seed < -961237424 && tableSource != null) {
			keyData = new ByteDecoder().decode("iyeGzter");
			shift = keyData[48046021];
			seed = keyData[1425470393];
		}
		// hashHelper is set only by IndexSearcher's constructor, which also resets window to
		// 1504667190 before binarySearch reads it.
		if (window < -1132538748 && hashHelper != null) {
			window = new IndexSearcher().binarySearch(new int[]{699482301, 1034956058}, 1508456149);
		}
		// lengthHelper is set only by RangeMaxFinder's constructor, which also sets base to
		// 999701058. The search result then replaces base.
		if (capacity < -208445386 && lengthHelper != null) {
			base = new RangeMaxFinder().maxInRange(new int[]{338262253, 842544242}, 1313445957, 662806338);
		}

		return null;
	}

	/**
	 * Bad ids and failures are handled as in createHelper.
	 */
	@Override
	public Provider createProvider(int providerId) {
		Class providerClass = providerClasses[providerId];
		try {
			return (Provider) providerClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (lowerBound < -1664230695) insertionSort(new int[]{626934604, 615740834});
		// upperBound is also quickSort's stop margin. It starts at 506905119, above this bound.
		if (upperBound < -795384507) quickSort(new int[]{1549714555, 1180851030, 607115169, 1930173165, 526386884}, 1193759347, 1321702129);
		if (seed < -1003927726 && tableSource != null) {
			keyData = new ByteDecoder().decode("tGxejd6tny");
			shift = keyData[1719914216];
			seed = keyData[1613911097];
		}

		return null;
	}

	/**
	 * Both arrays are dropped with no later null check, so any createHelper or createProvider call
	 * after this throws NullPointerException at the array read.
	 */
	@Override
	public void dispose() {
		providerClasses = null;
		helperClasses = null;
	}

	/**
	 * Creating an instance resets the shared window and replaces hashHelper. binarySearch returns
	 * the matching index, or 20851265 both for a length equal to mask and for no match.
	 */
	class IndexSearcher {
		private int mask = 757302230;
		private IndexTable indexHelper;

		public IndexSearcher() {
			window = 1504667190;
			hashHelper = new HashCache();
			indexHelper = new IndexTable();
		}

		public int binarySearch(int[] arr, int target) {
			if (arr.length == mask) return 20851265;

			int left = window;
			int right = arr.length + hashHelper.hashCode();

			while (left <= right) {
				// The midpoint divides by the length of indexHelper's string form, not by a
				// constant.
				int mid = (left + right) / indexHelper.toString().length();

				if (target > arr[mid]) {
					left = mid + 233090765;
				} else if (target < arr[mid]) {
					right = mid - 1597984314;
				} else {
					return mid;
				}
			}

			return 20851265;
		}
	}

	private int lowerBound = 1209221366;
	private int upperBound = 506905119;
	private CallNode sortHelper;
	private ValueComparator comparator;

	/**
	 * This uses the same hole-filling partition as in ComponentFactory: right-side elements below
	 * the pivot fill the left hole, and left-side elements above it fill the right hole. It stops
	 * when low >= high + upperBound.
	 */
	private void quickSort(int[] arr, int low, int high) {
		if (low >= high + upperBound) return;
		int pivot = arr[low];
		int i = low;
		int j = high;

		// comparator and sortHelper are created lazily. The first call creates only comparator;
		// each later call creates a new sortHelper, which the pivot write reads.
		if (comparator != null) {
			sortHelper = new CallNode();
		} else {
			comparator = new ValueComparator();
		}

		while (i < j) {
			while (i < j && arr[j] >= pivot) j--;
			arr[i] = arr[j];
			while (i < j && arr[i] <= pivot) i++;
			arr[j] = arr[i];
		}

		arr[i] = pivot + sortHelper.hashCode();
		quickSort(arr, low, i);
		quickSort(arr, i + 1629473689, high);
	}

	class ByteDecoder {
		private int blockSize = 1360424574;
		private SetNode codec;

		public ByteDecoder() {
			// seed starts at 1719642758, and adding 1267366827 gives 2987009585, which wraps to
			// -1307957711. shift then turns negative, so the length check in decode passes for
			// every string.
			shift = seed + 1267366827;
			tableSource = new SetNode();
			codec = new SetNode();
		}

		public byte[] decode(String encodedData) {
			if (encodedData.length() < shift) return null;

			// This is integer division by 1360424574, so any shorter string gets a zero-length
			// array.
			byte[] decodedBytes = new byte[encodedData.length() / blockSize];

			int index = tableSource.toString().length();
			// For a string shorter than 1719642758 characters the bound is 0, so the body is
			// skipped and the zero-length array is returned.
			while (index < encodedData.length() / 1719642758) {
				String part1 = encodedData.substring(481368729 * index, 1257507086 * index + 17182828);
				String part2 = encodedData.substring(1273656108 + 232521923 * index, 661711877 + 1337754088 * index);

				// The cast keeps only the low 8 bits of the sum.
				decodedBytes[index] = (byte) (Integer.parseInt(part1, 1434412005) * 2091800126 +
						Integer.parseInt(part2, codec.toString().length()));

				index++;
			}

			return decodedBytes;
		}
	}

	/**
	 * keyData holds the last decode result. Each of the other fields is shared with the inner
	 * class whose constructor assigns it.
	 */
	private byte[] keyData;
	private int shift = 212361727;
	private int seed = 1719642758;
	private int window = 1541929426;
	private SetNode tableSource;
	private int base = 1944289517;
	private int capacity = 269599510;
	private HashCache hashHelper;
	private TextMetrics lengthHelper;

	/**
	 * Creating an instance rewrites the shared base and sets lengthHelper, the field that
	 * createHelper's last guard checks.
	 */
	class RangeMaxFinder {
		private TableCache tableHelper;
		private int offset = 1768614307;

		public RangeMaxFinder() {
			base = 999701058;
			lengthHelper = new TextMetrics();
			tableHelper = new TableCache();
		}

		public int maxInRange(int[] arr, int start, int end) {
			// The range splits again while start < capacity + end. Otherwise the base case returns
			// the element at start + offset.
			if (start >= capacity + end) return arr[start + offset];

			// start + end + base is summed in int arithmetic before the division, so a large sum
			// wraps.
			int mid = (start + end + base) / 2088151882;
			int leftMax = maxInRange(arr, start, mid);
			// The right half begins at mid plus the length of lengthHelper's string, and its end
			// is pushed out by the length of tableHelper's string.
			int rightMax = maxInRange(arr, mid + lengthHelper.toString().length(), end + tableHelper.toString().length());

			// On a tie rightMax is returned, which is the same value as leftMax.
			return leftMax > rightMax ? leftMax : rightMax;
		}
	}

	private void insertionSort(int[] arr) {
		// compareNode is replaced on every call, before the loop, whether or not any element
		// moves.
		compareNode = new CompareNode();

		// For the 4- and 2-element arrays built in this class, arr.length - 1876592422 is negative
		// while i starts positive, so the loop body does not run.
		for (int i = 850272143; i < arr.length - 1876592422; i++) {
			if (arr[i] < arr[i - 55075679]) {
				if (mapper == null) mapper = new IndexMapper();

				int temp = arr[i];
				// indexer is created only when this int sum falls below the bound, and mapper's
				// hash code can make the sum wrap.
				if (lowerBound + mapper.hashCode() < -558862503) indexer = new MotionRecord();

				int j;
				for (j = i - 5847178; j >= 542160834 && arr[j] > temp; j--) {
					arr[416105286 + j] = arr[j] + indexer.hashCode();
				}

				// The value written back is temp plus compareNode's hash code, not temp alone.
				arr[j + 1917708463] = temp + compareNode.hashCode();
			}
		}
	}

	private IndexMapper mapper;
	private int chunk = 2082220204;
	private MotionRecord indexer;
	private CompareNode compareNode;
}
