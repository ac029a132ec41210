package com.lanrilor.PYahtzeeFreeSD;

import android.content.Context;

/**
 * Settings stored as strings through database transactions. Each write is also passed to every
 * observer that declares the key.
 */
class PreferenceStore
{
  //Backend running the setting transactions
  BaseDao database;
  //Observers for store events 
  private final PreferenceStorage[] observers;
  public Context context;

  /**
   * Observers may be empty; then writes reach only the database.
   */
  PreferenceStore(Context context,PreferenceStorage... observers)
  { this.context=context;
    this.observers=observers;
    database=new PreferenceMapper(this,context);
  }
  /**
   * Read the setting for the given key
   */
  private Setting readSetting(String key)
  { 
    // The transaction result is cast to Setting.
    return (Setting)database.runInTransaction(new PreferenceQuery(this,key));
  }
  /**
   * Add a setting for the given key
   */
  private void writeSetting(String key,String value)
  { database.runInTransaction(new PreferenceWriter(this,key,value));
    //Send event to value stores
    for(PreferenceStorage storage:observers)
    { if(storage.hasPreference(key))
        storage.storePreference(context,key,value);
    }
  }
  /**
   * Read a setting with the given key and default value
   */
  int getInt(String key,int defaultValue)
  { int ret=defaultValue;
    Setting setting=readSetting(key);
    // A missing setting or a null value returns the default. Non-numeric text makes
    // Integer.valueOf throw NumberFormatException.
    if(setting!=null&&setting.getValue()!=null)
      ret=Integer.valueOf(setting.getValue()).intValue();
    return ret;
  }
  /**
   * Read a setting with the given key and default value
   */
  String getString(String key,String defaultValue)
  { String ret=defaultValue;
    Setting setting=readSetting(key);
    if(setting!=null&&setting.getValue()!=null)
      ret=setting.getValue();
    return ret;
  }
  /**
   * Write a setting with the key and value
   */
  void putFloat(String key,float value)
  { writeSetting(key,String.valueOf(value));
  }
  /**
   * Read a setting with the given key and default value
   */
  boolean getBoolean(String key,boolean defaultValue)
  { boolean ret=defaultValue;
    Setting setting=readSetting(key);
    // Boolean.valueOf never throws; any text other than "true", ignoring case, gives false.
    if(setting!=null&&setting.getValue()!=null)
      ret=Boolean.valueOf(setting.getValue()).booleanValue();
    return ret;
  }
  /**
   * Read a setting with the given key and default value
   */
  float getFloat(String key,int defaultValue)
  { float ret=defaultValue;
    Setting setting=readSetting(key);
    // Non-numeric text makes Float.valueOf throw NumberFormatException.
    if(setting!=null&&setting.getValue()!=null)
      ret=Float.valueOf(setting.getValue()).floatValue();
    return ret;
  }
  /**
   * Write a setting with the key and value
   */
  void putString(String key,String value)
  { writeSetting(key,value);
  }
  /**
   * Write a setting with the key and value
   */
  void putBoolean(String key,boolean value)
  { writeSetting(key,String.valueOf(value));
  }
  /**
   * Write a setting with the key and value
   */
  void putInt(String key,int value)
  { writeSetting(key,String.valueOf(value));
  }
}
