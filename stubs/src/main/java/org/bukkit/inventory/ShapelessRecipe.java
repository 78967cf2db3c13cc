// Stand-in for the Bukkit API, not served here.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ShapelessRecipe implements Recipe
{
	private final ItemStack result;
	private final List<MaterialData> ingredients = new ArrayList<MaterialData>();

	public ShapelessRecipe(ItemStack result)
	{
		this.result = result;
	}

	/** Any variant of the material fits. */
	public ShapelessRecipe addIngredient(Material ingredient)
	{
		return addIngredient(new MaterialData(ingredient, (byte) -1));
	}

	/** Only this variant fits. */
	public ShapelessRecipe addIngredient(MaterialData ingredient)
	{
		// No nine-ingredient limit here; Bukkit throws past nine.
		ingredients.add(ingredient);
		return this;
	}

	public List<MaterialData> getIngredientList()
	{
		return ingredients;
	}

	public ItemStack getResult()
	{
		return result;
	}
}
