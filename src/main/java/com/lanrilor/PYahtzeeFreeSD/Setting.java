/*
 * Fixed key and value pair; PreferenceStore falls back to its default when the value is null.
 */
package com.lanrilor.PYahtzeeFreeSD;

public class Setting
  extends BaseEntity
{ private String key;
  private String value;

  public Setting(String key, String value)
  { this.key=key;
    this.value=value;
  }
  public String getKey()
  { return key;
  }
  public String getValue()
  { return value;
  }
}
