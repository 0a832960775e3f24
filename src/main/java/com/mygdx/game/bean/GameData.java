/*
 * Static game state: load parses data/gamedata.json into the table arrays, while the player fields
 * start with defaults and are changed by other code. The plane-stat helpers combine dataFeiji with
 * dataBeibao through zhuangbeiID, and the chest helpers turn sampled items into type and id pairs.
 * load must run before any table is read; only the three leaderboard arrays exist before it.
 */
package com.mygdx.game.bean;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * 游戏数据: 表格读自 data/gamedata.json, 玩家数据为静态字段.
 */
@SuppressWarnings("unchecked")
public class GameData {
	//表格
	public static Array<DataFeiji> dataFeiji;
	public static Array<DataGuanqia> dataGuanqia, dataGuanqia1;
	public static Array<DataItem> dataItem;
	public static Array<DataTiaozhan> dataTiaozhan;
	public static Array<DataXunBaoLv> dataXunbaoLV;
	public static Array<DataXunbao> dataXunbao;
	public static Array<Integer> dataVip;
	//背包
	public static Array<DataItem> dataBeibao;
	//排行榜, 由排行榜界面填入
	public static Array<DataPaihang> dataPaihang1 = new Array<DataPaihang>();
	public static Array<DataPaihang> dataPaihang2 = new Array<DataPaihang>();
	public static Array<DataPaihang> dataPaihang3 = new Array<DataPaihang>();
	//活动
	public static DataHuodong sv_huodong_go;
	public static ResultScore resultScore;

	//玩家
	public static String uid = "";
	public static String name = "玩家";
	public static int vipLv = 0;
	public static int feijiID = 0;
	public static int jinbi = 1000;
	public static int bombNum = 3, hudunNum = 3, fuhuoNum = 1;
	public static int tiaozhanNum = 3;
	public static int guanqia = 0, guanqia1 = 0;
	public static float mapbuffPower = 1f, mapbuffPower_hero = 1f;
	public static int mapbuffPower_val = 0, mapbuffPower_hero_val = 0;
	public static int[] chengjiu = new int[10];
	public static String cheat = "", channel = "0", apkVer = "1.0";

	public static void load() {
		Json json = new Json();
		// Parsed once; every table below is a section of this same tree.
		JsonValue root = new JsonReader().parse(Gdx.files.internal("data/gamedata.json"));
		dataFeiji = json.readValue(Array.class, DataFeiji.class, root.get("feiji"));
		dataGuanqia = json.readValue(Array.class, DataGuanqia.class, root.get("guanqia"));
		dataGuanqia1 = json.readValue(Array.class, DataGuanqia.class, root.get("guanqia1"));
		dataItem = json.readValue(Array.class, DataItem.class, root.get("item"));
		dataTiaozhan = json.readValue(Array.class, DataTiaozhan.class, root.get("tiaozhan"));
		dataXunbaoLV = json.readValue(Array.class, DataXunBaoLv.class, root.get("xunbaoLv"));
		dataXunbao = json.readValue(Array.class, DataXunbao.class, root.get("xunbao"));
		dataVip = json.readValue(Array.class, Integer.class, root.get("vip"));
		dataBeibao = json.readValue(Array.class, DataItem.class, root.get("beibao"));
		sv_huodong_go = json.readValue(DataHuodong.class, root.get("huodong"));
	}

	/** 记录退出时间 */
	public static void setTime() {
		// flush is what persists the value; without it the put may never reach storage.
		Gdx.app.getPreferences("gamedata").putLong("time", System.currentTimeMillis()).flush();
	}

	public static int getbombNum() {
		return bombNum;
	}

	public static int gethudunNum() {
		return hudunNum;
	}

	public static int getfuhuoNum() {
		return fuhuoNum;
	}

	public static int getTiaozhanNum() {
		return tiaozhanNum;
	}

	public static int getJinBi() {
		return jinbi;
	}

	public static int getGuanqia() {
		return guanqia;
	}

	public static int getGuanqia1() {
		return guanqia1;
	}

	public static boolean getHasAllPlane() {
		// With an empty plane table the loop never runs and the result is true.
		for (DataFeiji f : dataFeiji) {
			if (!f.yongyou)
				return false;
		}
		return true;
	}

	public static void setAddChengjiu(int id, int num) {
		// Adds to the existing count; an id outside 0 to 9 throws.
		chengjiu[id] += num;
	}

	/** 当前战机及其装备的攻击 */
	public static int getPlaneAllATK() {
		return getPlaneAll(true);
	}

	/** 当前战机及其装备的生命 */
	public static int getPlaneAllHp() {
		return getPlaneAll(false);
	}

	private static int getPlaneAll(boolean atk) {
		// Uses the currently selected feijiID, so the result changes when the player switches
		// plane.
		DataFeiji f = dataFeiji.get(feijiID);
		int sum = atk ? f.atk : f.hp;
		for (int i : f.zhuangbeiID) {
			// Negative slot values are empty; e.g. plane atk 100 with slots {2, -1} and item 2 at
			// atk 30 gives 130.
			if (i >= 0)
				sum += atk ? dataBeibao.get(i).atk : dataBeibao.get(i).hp;
		}
		return sum;
	}

	/** 从宝箱中随机抽取 num 个物品 */
	public static Array<DataItem> getBoxs(int num, DataXunbao box) {
		Array<DataItem> items = new Array<DataItem>();
		for (int i = 0; i < num; i++) {
			// MathUtils.random(n) is inclusive, so length - 1 keeps the index in range; sampling
			// is with replacement, and num 0 gives an empty array.
			items.add(dataItem.get(box.items[MathUtils.random(box.items.length - 1)]));
		}
		return items;
	}

	/** 物品转为 {type, id} */
	public static int[][] getDoubleChangeBeiBao(Array<DataItem> items) {
		int[][] drop = new int[items.size][];
		for (int i = 0; i < items.size; i++) {
			// Order is kept, e.g. an item of type 2 and id 5 becomes {2, 5}.
			drop[i] = new int[] { items.get(i).type, items.get(i).id };
		}
		return drop;
	}
}
