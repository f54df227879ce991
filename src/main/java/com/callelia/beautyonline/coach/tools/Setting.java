/*
 * Persists app settings through one shared instance. Booleans, floats, ints, longs and strings go
 * to the default SharedPreferences, while other Serializable values are written with Java
 * serialization to private files named by their key. The current coach is stored this way under
 * "user", and getUser falls back to an empty CoachVO when that file is absent or can't be read.
 */
package com.callelia.beautyonline.coach.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.callelia.beautyonline.coach.base.CoachApplication;
import com.callelia.beautyonline.coach.ui.vo.CoachVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Setting {

	/**
	 * Static, but only used inside putValue while holding the lock on sp.
	 */
	private static SharedPreferences.Editor editor;
	private SharedPreferences sp;
	private static Setting settings;

	public static Setting getInstance() {
		if (settings == null) {
			synchronized(Setting.class) {
				if (settings == null) {
					settings = new Setting();
				}
			}
		}
		return settings;
	}

	public Setting() {
		CoachApplication application = CoachApplication.getInstance();
		sp = PreferenceManager.getDefaultSharedPreferences(application);
	}

	/**
	 * The type checks run in order, so a String is stored as a preference even though it is
	 * Serializable, while any other Serializable skips the editor and goes to a file named by key.
	 * A null value stores an empty string, and an unsupported object commits an empty edit.
	 */
	public boolean putValue(String key, Object data) {
		synchronized(sp) {
			editor = sp.edit();
			if (data instanceof Boolean) {
				editor.putBoolean(key, (Boolean) data);
			} else if (data instanceof Float) {
				editor.putFloat(key, (Float) data);
			} else if (data instanceof Integer) {
				editor.putInt(key, (Integer) data);
			} else if (data instanceof Long) {
				editor.putLong(key, (Long) data);
			} else if (data instanceof String) {
				editor.putString(key, (String) data);
			} else if (data instanceof Serializable) {
				return saveObject((Serializable) data, key);
			} else if(data == null){
				editor.putString(key, "");
			}
			return editor.commit();
		}
	}

	/**
	 * Writes through the static instance, so getInstance must have run first.
	 */
	public void setUser(CoachVO user) {
		settings.putValue("user", user == null ? new CoachVO() : user);
	}

	public CoachVO getUser() {
		// Reads the file twice when it exists: once to check that it deserializes and once to
		// return it.
		return isExistDataCache("user") && isReadDataCache("user") ? (CoachVO) readObject("user")
				: new CoachVO();
	}

	public boolean isReadDataCache(String cachefile) {
		return readObject(cachefile) != null;
	}

	public boolean isExistDataCache(String cachefile) {
		boolean exist = false;
		CoachApplication application = CoachApplication.getInstance();
		File data = application.getFileStreamPath(cachefile);
		if (data.exists()) {
			exist = true;
		}
		return exist;

	}

	/**
	 * Returns false on any failure; errors while closing are ignored, including when a stream was
	 * never opened.
	 */
	public boolean saveObject(Serializable ser, String file) {
		boolean isSuccess = false;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = CoachApplication.getInstance()
					.openFileOutput(file, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
		return isSuccess;
	}

	public Serializable readObject(String file) {
		if (!isExistDataCache(file))
			return null;
		Serializable ser = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = CoachApplication.getInstance().openFileInput(file);
			ois = new ObjectInputStream(fis);
			ser = (Serializable) ois.readObject();
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
			// 反序列化失败 - 删除缓存文件
			if (e instanceof InvalidClassException) {
				File data = CoachApplication.getInstance().getFileStreamPath(file);
				data.delete();
			}
		} finally {
			try {
				ois.close();
			} catch (Exception e) {
			}
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return ser;
	}

}
