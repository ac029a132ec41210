package com.lanrilor.PYahtzeeFreeSD;

import android.content.Context;

class PreferenceStore
{
  //Backend running the setting transactions
  BaseDao database;
  //Observers for store events 
  private final PreferenceStorage[] observers;
  public Context context;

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
  int getInt(String key,int vdefault)
  { int ret=vdefault;
    Setting set=readSetting(key);
    if(set!=null&&set.getValue()!=null)
      ret=Integer.valueOf(set.getValue()).intValue();
    return ret;
  }
  /**
   * Read a setting with the given key and default value
   */
  String getString(String key,String vdefault)
  { String ret=vdefault;
    Setting set=readSetting(key);
    if(set!=null&&set.getValue()!=null)
      ret=set.getValue();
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
  boolean getBoolean(String key,boolean vdefault)
  { boolean ret=vdefault;
    Setting set=readSetting(key);
    if(set!=null&&set.getValue()!=null)
      ret=Boolean.valueOf(set.getValue()).booleanValue();
    return ret;
  }
  /**
   * Read a setting with the given key and default value
   */
  float getFloat(String key,int vdefault)
  { float ret=vdefault;
    Setting set=readSetting(key);
    if(set!=null&&set.getValue()!=null)
      ret=Float.valueOf(set.getValue()).floatValue();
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
