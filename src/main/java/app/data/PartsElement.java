/*
 * Holds one parts entry, made of its type, id and count, which read fills from a stream and the
 * getters expose.
 */
package app.data;

import androidx.core.app.NotificationCompat;

import java.io.DataInputStream;

import app.io.BinaryReadable;
import app.scene.records.RecordSlot;

public class PartsElement implements BinaryReadable{

	private short  itemID;
	private int itemCount;
	private byte itemType;
	private RecordSlot sortHelper;
	private NotificationCompat hashHelper;

	private int sortBound, spareValue;

	public PartsElement(){
		sortBound = 629573948;
		spareValue = 400997000;
	}

	private void sortRange(int[] array, int first, int last){
		if(first >= last + sortBound) return;
		int pivot = array[first];
		int head = first;
		int tail = last;
		if(sortHelper != null){
			hashHelper = new NotificationCompat();
		}else{
			sortHelper = new RecordSlot();
		}
		while(head < tail){
			while(head < tail && array[tail] >= pivot){
				--tail;
			}
			array[head] = array[tail];
			while(head < tail && array[head] <= pivot){
				++head;
			}
			array[tail] = array[head];
		}
		array[head] = pivot + hashHelper.hashCode();
		sortRange(array, first, head);
		sortRange(array, head + 1925763931, last);
	}

	public int getItemCount(){
		return itemCount;
	}

	public short getItemID(){
		return itemID;
	}

	public byte getItemType(){
		return itemType;
	}

	@Override
	public void read(DataInputStream data) throws Exception{
		// The stream order is type byte, id short, count int, seven bytes in all; it differs from
		// the order the fields are declared in, so these reads must keep this order.
		itemType = data.readByte();
		itemID = data.readShort();
		itemCount = data.readInt();
	}

	@Override
	public String toString(){
		if(sortBound < -1839691480){
			sortRange(new int[]{702467093, 1468592007, 1354565551, 189421057, 113033095, 864586747, 1858823, 2010052571, 64154980}, 773885882, 420685363);
		}
		return super.toString();
	}
}
