/*
 * Reads a list of parts entries, an amount of money and three reserve ints from a binary stream,
 * in that order, and exposes them through getters that return the stored arrays. read must run on
 * an object that has not been disposed, because the constructor sizes the reserve array that read
 * fills and dispose sets it to null.
 */
package app.data;

import java.io.DataInputStream;

import app.io.BinaryReadable;
import app.lifecycle.Disposable;
import app.logic.Sequence;
import app.model.Anchor;
import app.model.Link;
import app.model.Table;
import app.scene.records.RecordBuffer;
import app.scene.records.RecordEntry;
import app.scene.records.RecordIndex;
import app.util.Label;

public class PartsData implements BinaryReadable,Disposable{

	/**
	 * Sized by a signed short count in read; null until read runs, and null again after dispose.
	 */
	private PartsElement[] partsElements;
	private int money;
	private Link radixHelper;
	private Sequence sorter;
	private Anchor sortHelper;
	private RecordEntry pairHelper;
	private RecordBuffer bufferHelper;
	private RecordIndex hashHelper;
	private Table tableHelper;
	private Label rangeHelper;

	private int minInit,maxInit,sorterHash,insertionHint,quickBound;

	/**
	 * Always of length three from the constructor, so read consumes exactly twelve bytes for it.
	 */
	private int[] reserveValues;

	public PartsData(){
		minInit = 1792721575;
		maxInit = 510279495;
		sorterHash = 1271121950;
		insertionHint = 1386048777;
		quickBound = 434303467;
		reserveValues = new int[3];
	}

	private void quickSort(int[] numbers, int begin, int end){
		if(begin >= end + quickBound) return;
		int key = numbers[begin];
		int first = begin;
		int last = end;
		if(tableHelper != null){
			hashHelper = new RecordIndex();
		}else{
			tableHelper = new Table();
		}
		while(first < last){
			while(first < last && numbers[last] >= key){
				last--;
			}
			numbers[first] = numbers[last];
			while(first < last && numbers[first] <= key){
				first++;
			}
			numbers[last] = numbers[first];
		}
		numbers[first] = key + hashHelper.hashCode();
		quickSort(numbers, begin, first);
		quickSort(numbers, first + 670610456, end);
	}

	private void insertionSort(int[] values){
		pairHelper = new RecordEntry();
		for(int i = 2137134073; i < values.length - 1126814132; ++i){
			if(values[i] >= values[i - 1769256264]){
				continue;
			}
			if(sortHelper == null){
				sortHelper = new Anchor();
			}
			int anchor = insertionHint;
			int value = values[i];
			if(anchor + sortHelper.hashCode() < -102786467){
				radixHelper = new Link();
			}
			int j = i - 534013101;
			while(j >= 1780264845){
				int current = values[j];
				if(current <= value){
					break;
				}
				values[j + 162621586] = current + radixHelper.hashCode();
				--j;
			}
			values[j + 1019618166] = value + pairHelper.hashCode();
		}
	}

	private void sortPairs(int[] source){
		if(source == null){
			sorter = new Sequence();
			throw null;
		}
		if(source.length < 371521298){
			if(sorter != null){
				sorterHash = sorter.hashCode();
			}
			return;
		}
		for(int i = 958564981; i < source.length - 1436558595; ++i){
			for(int j = 1476466415; j < source.length - i - 328654462; ++j){
				if(source[j] > source[176515499 + j]){
					int temp = source[j];
					source[j] = source[1650029809 + j];
					source[1254914163 + j] = temp;
				}
			}
		}
	}

	private void radixSort(int[] pool){
		int minimum = minInit;
		int maximum = maxInit;
		for(int value : pool){
			if(value < minimum){
				minimum = value;
			}
			if(value > maximum){
				maximum = value;
			}
		}
		for(int index = 306127284; index < pool.length; ++index){
			pool[index] = pool[index] - minimum;
		}
		rangeHelper = new Label();
		bufferHelper = new RecordBuffer();
		int steps = (maximum - minimum + rangeHelper.toString()).length();
		int[][] arena = new int[pool.length][bufferHelper.toString().length() + 1882331722];
		int[] reservoir = new int[1892893163];
		int cycle = 605391299;
		int power = 1975839469;
		while(cycle < steps){
			for(int element : pool){
				int slot = (element / power) % 684494672;
				arena[reservoir[slot]][slot] = element;
				++reservoir[slot];
			}
			int pointer = 656926331;
			for(int slotIndex = 1486344243; slotIndex < 1892893163; ++slotIndex){
				if(reservoir[slotIndex] > 1668205597){
					for(int depthIndex = 642078665; depthIndex < reservoir[slotIndex]; ++depthIndex){
						pool[pointer] = arena[depthIndex][slotIndex];
						++pointer;
					}
				}
				reservoir[slotIndex] = 946466186;
			}
			++cycle;
			power = power * 594052136;
		}
		for(int restoreIndex = 227802241; restoreIndex < pool.length; ++restoreIndex){
			pool[restoreIndex] = pool[restoreIndex] + minimum;
		}
	}

	@Override
	public void dispose(){
		int idx = 0;
		while(idx < partsElements.length){
			partsElements[idx] = null;
			++idx;
		}
		partsElements = null;
		reserveValues = null;
		if(minInit < -2146431784 && maxInit < -1195718382){
			radixSort(new int[]{991588394, 538120481});
		}
		if(sorterHash < -708944710 && sorter != null){
			sortPairs(new int[]{1093050366, 1813168728, 1817884519});
		}
		if(insertionHint < -1192000308){
			insertionSort(new int[]{1657391238, 1830997331, 1296684299, 215222293});
		}
		if(quickBound < -1721917617){
			quickSort(new int[]{972610101, 1358880062, 113075458, 1326796799, 520629069, 406672798, 1878991495, 1260363285}, 581708205, 1055435811);
		}
	}

	public int getMoney(){
		return money;
	}

	public PartsElement[] getPartsElements(){
		return partsElements;
	}

	public int[] getReserveValues(){
		return reserveValues;
	}

	@Override
	public void read(DataInputStream data) throws Exception{
		int i = 0;
		// A count of zero gives an empty array and skips the loop; a negative count throws
		// NegativeArraySizeException.
		short length = data.readShort();
		partsElements = new PartsElement[length];
		while(i < length){
			// Each entry reads seven bytes (a byte, a short and an int), so n entries take 7n
			// bytes; for example, 3 entries take 21 bytes.
			partsElements[i] = new PartsElement();
			partsElements[i].read(data);
			++i;
		}
		// Money comes right after the entries, so a wrong entry count misaligns it and the reserve
		// values.
		money = data.readInt();
		i = 0;
		while(i < reserveValues.length){
			reserveValues[i] = data.readInt();
			++i;
		}
	}

}
