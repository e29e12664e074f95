/*
 * Renders navigation commands as text for logging. describe maps each sealed subtype to a label
 * and adds the fragment's simple class name when the command holds a fragment. describeAll joins
 * those labels line by line.
 */
package com.fenvetro.dxmarket.client.navigation

/**
 * Empty input returns a fixed message, because reduce throws on an empty list. Example: a
 * ForwardCommand and a BackCommand give a leading newline, then "ForwardCommand: X" and
 * "BackCommand", each followed by a newline.
 */
fun describeAll(commands: Array<NavigationCommand>): String {
    return if (commands.isEmpty()) {
        "\n" +
                "Commands array is Empty" +
                "\n"
    } else {
        "\n" + commands
                .map { describe(it) + "\n" }
                .reduce { acc, s -> acc + s }
    }
}

/**
 * Some labels differ from class names, e.g. ClearBackStackCommand prints "ShowRootCommand".
 */
fun describe(command: NavigationCommand): String {
    // The when has no else branch, so it must cover every sealed subclass; adding a
    // NavigationCommand subclass breaks compilation until it gets a label here.
    return when (command) {
        is ForwardCommand -> {
            "ForwardCommand: " + command.fragment.javaClass.simpleName
        }
        is ClearBackStackCommand -> {
            "ShowRootCommand"
        }
        is ShowDialogCommand -> {
            "ShowDialogCommand: " + command.fragment.javaClass.simpleName
        }
        is ReplaceFragmentCommand -> {
            (
                    "ReplaceCommand: "
                            + command.fragment.javaClass.simpleName)
        }
        is ActivityCommand -> {
            "ActivityCommand"
        }
        is BackCommand -> {
            "BackCommand"
        }
        is UnsupportedCommand -> {
            "NoNavigationCommand"
        }
        is SetRootFragmentCommand -> {
            "PutRootCommand: " + command.fragment.javaClass.simpleName
        }
        is StartActivitiesCommand -> {
            "NewTaskStackCommand"
        }
        is ResetNavigationCommand -> {
            "CloseActivityCommand"
        }
    }
}
