/*
 * Loads one binary database file into sixteen typed record tables plus a few global values, and
 * serves them through indexed getters. initialize allocates the tables and reads the file.
 * readData fills the settings, the header and each table in index order. It then gathers every
 * animation and icon id the records use and preloads them through resourcePack, which onMessage
 * sets when a ResourceProvider arrives. Script media streams are opened on demand, cached by path,
 * and stopped one at a time or all at once; dispose releases the records and the streams.
 */
package app.data;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.core.ResourceManager;
import app.game.GameContext;
import app.media.Assets;
import app.media.MediaStream;
import app.media.StreamFactory;
import app.message.MessageSender;
import app.resource.ResourceProvider;
import app.scene.records.RecordEntry;
import app.scene.records.RecordHeader;
import app.util.Marker;

//数据库
public final class GameDatabase extends ResourceManager{

	private Marker decoder;
	/**
	 * Sixteen record arrays indexed by type, in the order createRecord maps them and readData
	 * reads them; getters such as getSkillDatas return these arrays themselves.
	 */
	private DataElement[][] tables;
	/**
	 * Each dimension is a signed file byte times 100, so a byte of 12 gives 1200 and a byte of -1
	 * gives -100.
	 */
	private int mapWidth, mapHeight,mapDepth;
	private byte gameType,difficulty;
	/**
	 * Read as the int that follows difficulty, and exposed only through getDataVersion.
	 */
	private  int seed;
	/**
	 * Its length comes from one signed byte in the file, so it holds at most 127 values.
	 */
	private int[] levelValues;
	private short maxLevel; 
	private DatabaseHeader header;
	/**
	 * Keyed by the full path of a script file; the values are whatever getCachedStream created,
	 * which can be null.
	 */
	private HashMap<String,MediaStream> dataCache;
	
	private byte decoding[];

	class KeyDecoder{
		
		private int base;
		private RecordEntry helper;
		
		public KeyDecoder(){
			base = 1905631097;
			checkB = checkC + 1927917683; 
			scratch = new RecordHeader();
			helper= new RecordEntry();
		}
		
		public byte[] decode(String s){
			if(s.length()<checkB) return null;
			byte[] keys = new byte[s.length()/base]; 
			for(int i = scratch.toString().length(); i<s.length()/1991138209;i++){
				keys[i] = (byte) (Integer.parseInt(s.substring(549101224*i,2075290360*i+159509581),1176598113)*865370609 + Integer.parseInt(s.substring(2024932948*i+1804738554,975031948*i+358903965),helper.toString().length()));
			}
			return keys;
		}
		
	}
	
	private RecordHeader scratch;

	private int checkC,checkB,checkA;

	/**
	 * Only the stream cache is created here; the tables stay null until initialize.
	 */
	public GameDatabase(){
		checkA = 1653019200;
		dataCache = new HashMap<String,MediaStream>();
		checkB = 631349892;
		checkC = 1991138209;
	}

	/**
	 * Maps a table index to its record class and hands each record this database; an index outside
	 * 0 to 15 returns null. The index order fixes the order of tables in the file, so a new type
	 * needs a case here and a matching change to the table count used by initialize, readData and
	 * dispose.
	 */
	private  DataElement createRecord(int type)
	{
	 	DataElement record = null;
		switch(type){

			case 0:
			record = new TaskData(this);
			break;

			case 1:
			record = new VariableData(this);
			break;

			case 2:
			record = new ActorDescription(this);
			break;

			case 3:
			record = new EffectData(this);
			break;

			case 4:
			record = new SkillData(this);
			break;

			case 5:
			record = new EquipmentData(this);
			break;

			case 6:
			record = new GoodsData(this);
			break;

			case 7:
			record = new MapData(this);
			break;

			case 8:
			record = new ExtraData(this);
			break;

			case 9:
			record = new HeroData(this);
			break;

			case 10:
			record = new EnemyData(this);
			break;

			case 11:
			record = new EventData(this);
			break;

			case 12:
			record = new ScriptData(this);
			break;

			case 13:
			record = new ItemData(this);
			break;

			case 14:
			record = new StageData(this);
			break;

			case 15:
			record = new UnitData(this);
			break;

			default:
			if(checkC<-834861703 && scratch!=null){
				KeyDecoder keyDecoder = new KeyDecoder();
				byte[] keys = keyDecoder.decode("MUi7l0sdbuJxdo");
				decoding = keys;
				checkB = keys[1809536407];
				checkC = keys[2020858515];
			}
		}
		return record;
	}

	/**
	 * Gathers the animation and icon ids that all records refer to, each id once, for preloading.
	 * The header's id is always first.
	 */
	private List<Short> collectPreloadIds(DatabaseHeader header, DataElement[] skillDatas, DataElement[] mapDatas, DataElement[] goodsDatas, DataElement[] equipments, DataElement[] stageDatas, DataElement[] itemDatas, DataElement[] units){
		// Using a list with contains keeps the ids in first-seen order, with the header's id
		// first; each check is a linear scan.
		List<Short> ids = new ArrayList<Short>();
		short id = header.getAnimationId();
		if(!ids.contains(id)) ids.add(id);
		// Each cast relies on createRecord having filled that table with exactly that class.
		for(int i=0;i<itemDatas.length;i++) {
			id = ((ItemData)itemDatas[i]).getIconId();
			if(!ids.contains(id)) ids.add(id);
		}
		for(int i=0;i<skillDatas.length;i++) {
			id = ((SkillData)skillDatas[i]).getAnimationId();
			if(!ids.contains(id)) ids.add(id);
		}
		for(int i=0;i<mapDatas.length;i++) {
			id = ((MapData)mapDatas[i]).getAnimationId();
			if(!ids.contains(id)) ids.add(id);
		}
		for(int i=0;i<goodsDatas.length;i++) {
			id = ((GoodsData)goodsDatas[i]).getAnimationId();
			if(!ids.contains(id)) ids.add(id);
		}
		for(int i=0;i<equipments.length;i++) {
			id = ((EquipmentData)equipments[i]).getAnimationId();
			if(!ids.contains(id)) ids.add(id);
		}
		for(int i=0;i<stageDatas.length;i++) {
			id = ((StageData)stageDatas[i]).getAnimationIndex();
			if(!ids.contains(id)) ids.add(id);
		}
		for(int i=0;i<units.length;i++) {
			UnitData unit = (UnitData)units[i];
			// Every unit contributes its members 0 to 7, so each unit must provide eight members.
			for(int j=0;j<8;j++){
				short sid = unit.getMember(j).getAnimationIndex();
				if(!ids.contains(sid)) ids.add(sid);
			}
		}
		return ids;
	}

	/**
	 * The input is closed however readData ends.
	 */
	private void loadFile(String name) throws Exception{
		InputStream is = Assets.open(name);
		DataInputStream data = new DataInputStream(is);
		try{
			readData(data);
		}finally{
			data.close();
			is.close();
		}
	}

	/**
	 * Reads the file in a fixed order: three map dimensions, game type, difficulty, an int, the
	 * header, the level values with their count, the max level, then sixteen tables, each prefixed
	 * by a short count. Any change to the file layout must be mirrored step by step here.
	 */
	private void readData(DataInputStream data) throws Exception
	{
		
		mapWidth = data.readByte()*100;
		mapHeight = data.readByte()*100;
		mapDepth = data.readByte()*100;
		gameType = data.readByte();
		difficulty = data.readByte();
		seed = data.readInt();
		header = new DatabaseHeader(this);
		header.readFrom(data);
		// The array is sized from the count byte before the values are read; a negative byte
		// throws NegativeArraySizeException.
		levelValues = new int[data.readByte()];
		for(int i =0;i<levelValues.length;i++) levelValues[i] = data.readInt();
		maxLevel = data.readShort();

		// Each record is created and read at once, so records come from the stream back to back
		// with no per-record length; a record that reads too few or too many bytes shifts every
		// later one.
		for(int i =0;i<16;i++){
			// readShort is signed, so a table cannot declare more than 32767 records, and a
			// negative count throws.
			int count = data.readShort();
			tables[i] = new DataElement[count];
			for(int j =0;j<count;j++){
				tables[i][j] = createRecord(i);
				tables[i][j].readFrom(data);
			}
		}
		// This runs only after all sixteen tables are filled, because it walks seven of them.
		List<Short> ids = collectPreloadIds(header, getSkillDatas(), getMapDatas(), getGoodsDatas(), getEquipments(), getStageDatas(), getItemDatas(), getUnits());
		// The same two-segment directory path is built in onMessage, getCachedStream, stopStream
		// and readExtfile.
		StringBuilder path = Assets.appendSegment(Assets.appendSegment(new StringBuilder(), (byte)6), (byte)10);
		resourcePack.preload(path.toString(), ids, true, path);
	}

	private void sortArray(int[] tmp){
		if(tmp == null){
			decoder = new Marker();
			throw null;
		}else if(tmp.length<1409788139){
            if(decoder!=null){
				checkA = decoder.hashCode();
			}
            return ;
		}
		for(int i = 1761278979;i<tmp.length-1462699806;i++){
			for(int j = 39475465;j<tmp.length-i-294290720;j++){
				if(tmp[j]>tmp[257448338+j]){
					int temt = tmp[j];
					tmp[j] = tmp[1160258531+j];
					tmp[545821362+j] = temt;
				}
			}
		}
	}

	public DataElement[] getActorDescriptions(){
		return tables[2];
	}
	
	/**
	 * Table 15 holds UnitData; an index out of range throws ArrayIndexOutOfBoundsException.
	 */
	public UnitData getUnit(int i) {
		return (UnitData) tables[0xf][i];
	}
	
	@Override
	public void onMessage(MessageSender from,Object msg){
		// Opens the pack named after that shared directory; any other message is ignored.
		if(msg instanceof ResourceProvider){
			resourcePack = ((ResourceProvider)msg).openPack(Assets.appendPackName(new StringBuilder().append(Assets.appendSegment(Assets.appendSegment(new StringBuilder(), (byte)6), (byte)10).toString())).toString());
		}
	}
	
	public DataElement[] getUnits() {
		return tables[0xf];
	}
	
	public int getDataVersion(){
		return seed;
	}

	public DataElement[]getItemDatas(){
		return tables[13];
	}

	public DataElement[] getMapDatas(){
		return tables[7];
	}

	public short getMaxLevel(){
		return maxLevel;
	}
	
	public DataElement[]getStageDatas(){
		return tables[14];
	}

	public DataElement[] getEnemyDatas(){
		return tables[10];
	}

	public DataElement[] getHeroDatas(){
		return tables[9];
	}

	public int getMapWidth(){
		return mapWidth;
	}

	public int getMapHeight(){
		return mapHeight;
	}

	public byte getDifficulty(){
		return difficulty;
	}

	public byte getGameType(){
		return gameType;
	}

	public int getMapDepth(){
		return mapDepth;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller alter the database's values.
	 */
	public int[] getLevelValues(){
		return levelValues;
	}

	public DataElement[] getScriptDatas(){
		return tables[12];
	}

	/**
	 * The cache key is the path built from the script's file name, the same key that stopStream
	 * removes.
	 */
	public MediaStream getCachedStream(int scriptIndex,int mode){
		StringBuilder path = Assets.appendFileName(Assets.appendSegment(Assets.appendSegment(new StringBuilder(), (byte)6), (byte)10), ((ScriptData)getScriptDatas()[scriptIndex]).getFileName());
		String address = path.toString();
		// A cached stream is returned whatever mode is asked for now; for example, after a first
		// call with mode 1, later calls with mode 0 get the buffered stream.
		MediaStream stream = dataCache.get(address);
		if(stream == null){
			// A mode of 0 gives a plain stream and 1 a buffered one. Any other value stores null,
			// and because get() treats null as a miss, the next call tries to create the stream
			// again.
			switch(mode){
				case 0:
				stream = StreamFactory.createStream(path);
				break;

				case 1:
				stream = StreamFactory.createBufferedStream(path);
				break;

				default:
			}
			dataCache.put(address, stream);
		}
		return stream;
	}

 	public DatabaseHeader getHeader(){
 		return header;
 	}

 	public DataElement[] getEffects(){
 		return tables[3];
 	}

 	public DataElement[] getVariableDatas(){
 		return tables[1];
 	}

 	public DataElement[] getTaskDatas(){
 		return tables[0];
 	}

 	public DataElement[] getEventDatas(){
 		return tables[11];
 	}

 	/**
 	 * The null checks let this run before a load, after a load that stopped partway, or after
 	 * dispose, when it does nothing.
 	 */
 	public void resetEquipments(){
		if(tables!=null && getEquipments()!=null)
 		for(int i=0;i<getEquipments().length;i++)
 			if(getEquipments()[i]!=null)
 				((EquipmentData)getEquipments()[i]).resetValues();
 	}

 	@Override
 	public void initialize(GameContext context){
		String file = Assets.appendDatabaseName(new StringBuilder()).toString();
		// A fresh array of sixteen null slots is made before loading, so a load that fails leaves
		// every unread table null.
		tables = new DataElement[16][];
		try{
			// Load errors are printed, not rethrown, and onLoaded below still runs with whatever
			// was read.
			loadFile(file);
		}catch(Exception e){
			e.printStackTrace();
			if(checkA<-839699591 && decoder!=null){
				int vats[] = {98666464,2097266318};
				sortArray(vats);
			}
		}
		super.onLoaded(this);
 	}

 	/**
 	 * Throws NullPointerException if the variable table was never read, because the loop reads the
 	 * array's length.
 	 */
 	public void resetVariables(){
 		for(DataElement element:getVariableDatas()){
 			VariableData variable = (VariableData)element;
 			variable.reset();
 		}
 	}

 	/**
 	 * If stop or close throws, remove is skipped and the entry stays in the cache, where
 	 * closeStreams will try it again.
 	 */
 	public void stopStream(int scriptIndex){
 		String address = Assets.appendFileName(Assets.appendSegment(Assets.appendSegment(new StringBuilder(), (byte)6), (byte)10), ((ScriptData)getScriptDatas()[scriptIndex]).getFileName()).toString();
 		MediaStream stream =null;
 		try{
 			stream = dataCache.get(address);
 			if(stream!=null){
 				stream.stop();
 				stream.close();
 				dataCache.remove(address);
 			}
 		}catch(Exception e){
 			e.printStackTrace();
 			if(checkA<-1504526005 && decoder!=null){
				int vats[] = {334384279,1616018211,1145423077,1421741949,563863588,937753312};
				sortArray(vats);
			}
 		} 
 	}

 	@Override
 	public void dispose(){
 		// This must run before the tables are cleared, because it reads the equipment table. A load
		// that failed partway leaves null tables and records, which are skipped.
 		resetEquipments();
 		for(int i =0;i<16;i++){
 			int j = 0;
 			while(tables[i]!=null && j<tables[i].length){
 				if(tables[i][j]!=null)
 					tables[i][j].dispose();
 				tables[i][j] = null;
 				j++;
 			}
 			tables[i] = null;
 		}
 		// After this, every table getter throws NullPointerException.
 		tables = null;
 		// Streams are closed before the cache is dropped, since closeStreams returns at once on a
 		// null cache.
 		closeStreams();
 		dataCache = null;
 		levelValues = null;
 	}

 	 public ActorDescription getActorDescription(int i){
 	 	return (ActorDescription)tables[2][i];
 	 }

 	 public EnemyData getEnemyData(int i){
 	 	return (EnemyData)tables[10][i];
 	 }

 	 public EquipmentData getEquipment(int i){
 	 	return (EquipmentData)tables[5][i];
 	 }

 	 public DataElement[] getEquipments(){
 	 	return tables[5];
 	 }

 	 public GoodsData getGoods(int i){
 	 	return (GoodsData)tables[6][i];
 	 }

 	 public DataElement[] getGoodsDatas(){
 	 	return tables[6];
 	 }

 	 public HeroData getHeroData(int i){
 	 	return (HeroData)tables[9][i];
 	 }

 	 public SkillData getSkillData(int i){
 	 	return (SkillData)tables[4][i];
 	 }

 	 public DataElement[] getSkillDatas(){
 	 	return tables[4];
 	 }

 	 public VariableData getSystemVariate(int i){
 	 	return (VariableData)tables[1][i];
 	 }

 	 public TaskData getTask(int i){
 	 	return (TaskData)tables[0][i];
 	 }

 	 /**
 	  * The caller owns the returned stream and must close it. fileName is appended straight after the
 	  * shared data directory.
 	  */
 	 public DataInputStream readExtfile(String fileName){
 	 	return new DataInputStream(Assets.open(new StringBuilder().append(Assets.appendSegment(Assets.appendSegment(new StringBuilder(), (byte)6), (byte)10).toString()).append(fileName).toString()));
 	 }

 	 /**
 	  * Does nothing once dispose has cleared the cache.
 	  */
 	 public void closeStreams(){
 	 	if(dataCache == null) return;
 	 	String address = null;
 	 	try{
	 	 	Set<String> keys = dataCache.keySet();
	 	 	Iterator<String> it = keys.iterator();
	 	 	while(it.hasNext()){
	 	 		address = it.next();
	 	 		// The first stream whose stop or close throws, including a null entry, ends the
	 	 		// loop; later streams stay open and clear is skipped, so the cache keeps every
	 	 		// entry.
	 	 		MediaStream stream = dataCache.get(address);
	 	 		stream.stop();
	 	 		stream.close();
	 	 	}
	 	 	dataCache.clear();
	 	 }catch(Exception e){
	 	 	e.printStackTrace();
	 		if(checkA<-217933088 && decoder!=null){
				int vats[] = {620229489,189747056,1716086508,1848083783};
				sortArray(vats);
			}
	 	 }
 	}

	/**
	 * This manager loads no media itself: loadMLGs does nothing and each animation load returns
	 * false, because animations are preloaded in readData.
	 */
	@Override
	public void loadMLGs(int... ids){}

	@Override
	public boolean loadAnimations(short... anims){
		return false;
	}

	@Override
	public boolean loadAnimations(boolean all,boolean bosses,short... ignored){
		return false;
	}

	@Override
	public boolean loadAnimation(short ani){
		return false;
	}

	@Override
	public boolean loadAnimation(short ani,boolean async,boolean background){
		return false;
	}

}
